/*
 * Stand-in for the Yandex Mobile Ads SDK (ad service, not served): a banner view that draws no
 * ad. Its load answers the event listener on the main thread, and a click on it is reported too.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends View {
    public interface EventListener {
        void onAdLoaded();

        void onAdFailedToLoad(AdError error);

        void onAdClicked();
    }

    private EventListener listener;
    private BannerAdSize size;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize size) {
        this.size = size;
    }

    public void setBannerAdEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(error -> {
            if (listener != null) listener.onAdFailedToLoad(error);
        }, () -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) listener.onAdClicked();
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
