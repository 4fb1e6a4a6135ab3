/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): an app-open ad
 * made from a preloaded one.
 */
package ads_mobile_sdk;

public class cl extends FullScreenAd {
    public final xl1 preloaded;

    public cl(xl1 preloaded) {
        this.preloaded = preloaded;
    }
}
