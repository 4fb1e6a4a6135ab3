/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a part of the
 * component graph that the plain SDK needs only to wire up; it gives the first of its parts. bp0,
 * b, cg, je0 and li2 are such parts.
 */
package ads_mobile_sdk;

public class GraphPart extends ak1 {
    protected final Object[] parts;

    public GraphPart(Object... parts) {
        this.parts = parts;
    }

    @Override
    public Object get() {
        return parts[0] instanceof ak1 ? ((ak1) parts[0]).get() : parts[0];
    }
}
