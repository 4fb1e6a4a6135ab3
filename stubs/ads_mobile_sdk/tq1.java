/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a loaded
 * interstitial.
 */
package ads_mobile_sdk;

import unnamed.wc0;

public class tq1 extends FullScreenAd implements wc0 {
}
