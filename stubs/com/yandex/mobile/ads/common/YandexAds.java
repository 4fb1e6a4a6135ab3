/*
 * Stand-in for the Yandex Mobile Ads SDK (ad service, not served): initialization completes on
 * the main thread.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class YandexAds {
    public interface InitializationListener {
        void onInitializationCompleted();
    }

    private YandexAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
