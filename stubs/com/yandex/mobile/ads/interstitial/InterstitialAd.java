/* Stand-in for the Yandex Mobile Ads SDK (ad service, not served): a loaded interstitial. */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {
}
