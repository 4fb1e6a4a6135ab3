/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the empty ad
 * extras, a graph part.
 */
package ads_mobile_sdk;

public class bp0 extends GraphPart {
    public bp0(Object... parts) {
        super(parts);
    }
}
