/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the ad
 * configuration, a graph part.
 */
package ads_mobile_sdk;

public class li2 extends GraphPart {
    public li2(Object... parts) {
        super(parts);
    }
}
