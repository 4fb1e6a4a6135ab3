/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): an interstitial
 * being loaded, for one request.
 */
package ads_mobile_sdk;

import unnamed.y3;

public class b23 {
    public final y3 request;

    public b23(y3 request) {
        this.request = request;
    }
}
