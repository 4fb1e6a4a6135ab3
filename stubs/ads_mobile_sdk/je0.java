/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the request
 * wrapper, a graph part.
 */
package ads_mobile_sdk;

public class je0 extends GraphPart {
    public je0(Object... parts) {
        super(parts);
    }
}
