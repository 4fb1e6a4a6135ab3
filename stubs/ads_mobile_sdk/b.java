/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a shared part, a
 * graph part.
 */
package ads_mobile_sdk;

public class b extends GraphPart {
    public b(Object... parts) {
        super(parts);
    }
}
