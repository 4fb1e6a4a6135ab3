/*
 * Stand-in for the Yandex Mobile Ads SDK (ad service, not served): loads answer on the main
 * thread, with an ad, or with an error for a malformed unit ID.
 */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;

public final class InterstitialAdLoader {
    public interface LoadListener {
        void onAdLoaded(InterstitialAd ad);

        void onAdFailedToLoad(AdError error);
    }

    public InterstitialAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, LoadListener listener) {
        request.answer(listener::onAdFailedToLoad, () -> listener.onAdLoaded(new InterstitialAd()));
    }
}
