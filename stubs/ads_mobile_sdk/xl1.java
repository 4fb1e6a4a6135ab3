/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a preloaded app-
 * open ad for one unit.
 */
package ads_mobile_sdk;

public class xl1 {
    public final String adUnitId;

    public xl1(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
