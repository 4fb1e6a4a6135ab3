/*
 * Stand-in for the GameMaker runner's JNI bridge (host program, not served): ds_maps live in a
 * list here, and each async event is printed as it is sent and kept in events for the runner
 * and the tests to read.
 */
package com.yoyogames.runner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RunnerJNILib {
    public static final List<Map<String, Object>> maps = new ArrayList<>();
    public static final List<Map<String, Object>> events = new ArrayList<>();

    public static synchronized int jCreateDsMap(String[] keys, String[] values, double[] numbers) {
        maps.add(new LinkedHashMap<>());
        return maps.size() - 1;
    }

    public static synchronized void DsMapAddString(int map, String key, String value) {
        maps.get(map).put(key, value);
    }

    public static synchronized void DsMapAddDouble(int map, String key, double value) {
        maps.get(map).put(key, value);
    }

    public static synchronized void CreateAsynEventWithDSMap(int map, int eventCode) {
        Map<String, Object> event = maps.get(map);
        events.add(event);
        System.out.println("  event " + eventCode + " " + event);
    }
}
