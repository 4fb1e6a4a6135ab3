/*
 * Stand-in for the Yandex Mobile Ads SDK (ad service, not served): a loaded full-screen ad. No ad
 * screen is drawn: show tells the event listener, on the main thread, that the ad was shown and
 * then dismissed, or that it failed when the activity is going away.
 */
package com.yandex.mobile.ads.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    public interface EventListener {
        void onAdShown();

        void onAdDismissed();

        void onAdFailedToShow(AdError error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private EventListener listener;

    public void setAdEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        main.post(() -> {
            if (listener == null) return;
            if (activity.isFinishing() || activity.isDestroyed()) {
                listener.onAdFailedToShow(new AdError(3, "The activity is finishing"));
                return;
            }
            listener.onAdShown();
            main.post(() -> {
                if (listener != null) listener.onAdDismissed();
            });
        });
    }
}
