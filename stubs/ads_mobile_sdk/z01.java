/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): holds the one
 * component graph.
 */
package ads_mobile_sdk;

public final class z01 {
    private static final sg0 GRAPH = new sg0();

    public static Object a() {
        return GRAPH;
    }
}
