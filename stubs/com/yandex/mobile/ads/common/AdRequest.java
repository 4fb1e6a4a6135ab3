/*
 * Stand-in for the Yandex Mobile Ads SDK (ad service, not served): a request for one ad unit. A
 * unit ID is well formed as R-M-<digits>-<digits> or as one of the demo-… IDs.
 */
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class AdRequest {
    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }

    public final String adUnitId;

    private AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers a load of this request on the main thread: loaded, or failed for a malformed unit ID. */
    public void answer(Consumer<AdError> failed, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("R-M-\\d+-\\d+|demo-[a-z]+-yandex")) loaded.run();
            else failed.accept(new AdError(2, "Invalid ad unit ID: \"" + adUnitId + "\""));
        });
    }
}
