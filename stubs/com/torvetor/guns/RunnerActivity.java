/*
 * Stand-in for the GameMaker runner's activity (host program, not served). It becomes the
 * CurrentActivity, creates one instance of each extension class as the runner does, and forwards
 * its lifecycle to those built on ExtensionBase.
 */
package com.torvetor.guns;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ExtensionBase;

public class RunnerActivity extends Activity {
    public static final String[] EXTENSIONS = {
        "LightFlash", "vibraex", "shareEx", "ext_mercado_ruso", "MobileReview", "YandexAdsExt", "Admob_NextGen"
    };

    public static RunnerActivity CurrentActivity;
    public static Handler ViewHandler = new Handler(Looper.getMainLooper());

    public final Map<String, Object> extensions = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentActivity = this;
        ViewHandler = new Handler(Looper.getMainLooper());
        for (String name : EXTENSIONS) {
            try {
                extensions.put(name, Class.forName("com.torvetor.guns." + name).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("extension " + name, e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Object extension : extensions.values()) {
            if (extension instanceof ExtensionBase) ((ExtensionBase) extension).onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Object extension : extensions.values()) {
            if (extension instanceof ExtensionBase) ((ExtensionBase) extension).onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Object extension : extensions.values()) {
            if (extension instanceof ExtensionBase) ((ExtensionBase) extension).onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Object extension : extensions.values()) {
            if (extension instanceof ExtensionBase) ((ExtensionBase) extension).onDestroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        for (Object extension : extensions.values()) {
            if (extension instanceof ExtensionBase) ((ExtensionBase) extension).onWindowFocusChanged(hasFocus);
        }
    }
}
