/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the app-open
 * preloader. b starts preloading a unit, a stops it and drops its ad, c tells whether an ad is
 * ready. A preload answers its callback on the main thread: the ad goes into the registry, or a
 * malformed unit ID fails it; a taken ad is replaced.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import ads_mobile_sdk.LoadAdError;
import ads_mobile_sdk.dw2;
import ads_mobile_sdk.sg0;
import ads_mobile_sdk.xl1;
import ads_mobile_sdk.z01;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class fc {
    public interface PreloadCallback {
        void onAdPreloaded(String adUnitId);

        void onAdFailedToPreload(String adUnitId, LoadAdError error);
    }

    private static final Map<String, PreloadCallback> PRELOADS = new ConcurrentHashMap<>();

    private static dw2 registry() {
        return (dw2) ((sg0) z01.a()).J1.get();
    }

    public static void b(String adUnitId, zw0 config, PreloadCallback callback) {
        PRELOADS.put(adUnitId, callback);
        refill(adUnitId);
    }

    public static void a(String adUnitId) {
        PRELOADS.remove(adUnitId);
        registry().drop(adUnitId);
    }

    public static boolean c(String adUnitId) {
        return registry().has(adUnitId);
    }

    public static void refill(String adUnitId) {
        PreloadCallback callback = PRELOADS.get(adUnitId);
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (PRELOADS.get(adUnitId) != callback) return;
            LoadAdError error = LoadAdError.check(adUnitId);
            if (error != null) {
                callback.onAdFailedToPreload(adUnitId, error);
                return;
            }
            registry().put(new xl1(adUnitId));
            callback.onAdPreloaded(adUnitId);
        });
    }
}
