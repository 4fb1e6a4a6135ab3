/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the ad's
 * defaults, a graph part.
 */
package ads_mobile_sdk;

public class cg extends GraphPart {
    public cg(Object... parts) {
        super(parts);
    }
}
