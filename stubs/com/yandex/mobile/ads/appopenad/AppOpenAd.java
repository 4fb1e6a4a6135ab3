/* Stand-in for the Yandex Mobile Ads SDK (ad service, not served): a loaded app-open ad. */
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
}
