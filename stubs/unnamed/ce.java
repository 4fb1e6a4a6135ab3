/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a banner ad
 * request; its options include the ad size and the sizes to try.
 */
package unnamed;

public class ce extends y3 {
    public ce(String adUnitId, Object... options) {
        super(adUnitId, options);
    }
}
