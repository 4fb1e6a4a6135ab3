package unnamed;

import android.os.SystemClock;
import android.util.Log;

import ads_mobile_sdk.AdLoadCallback;
import ads_mobile_sdk.LoadAdError;
import ads_mobile_sdk.b63;

import com.torvetor.guns.Admob_NextGen;

/**
 * Answers Admob_NextGen's loads: mode 0 the interstitial load, mode 1 the app-open preload and
 * mode 2 the banner. A loaded interstitial is kept and the game told; an app-open ad that becomes
 * available is told to the game; a loaded banner ad is kept and its clicks listened to, so that
 * the return from a click skips the app-open ad. A failure clears what the load had set and is
 * sent to the game as an error event.
 */
public class AdLoadHandler implements AdLoadCallback, fc.PreloadCallback, i31 {
    private static final String LOG_TAG = "yoyo";

    private final Admob_NextGen plugin;
    private final byte mode;

    public AdLoadHandler(Admob_NextGen plugin, byte mode) {
        this.plugin = plugin;
        this.mode = mode;
    }

    @Override
    public void onAdLoaded(Object ad) {
        if (mode == 0) {
            Admob_NextGen.setInterstitialAd(plugin, (wc0) ad);
            Admob_NextGen.setLoadingInterstitial(plugin, false);
            Admob_NextGen.callSendAsyncEvent(plugin, "AdMob_Interstitial_OnLoaded", "interstitial");
        } else {
            ((b63) ad).e.a(this);
            Admob_NextGen.setBannerAd(plugin, (ae) ad);
            Log.i(LOG_TAG, "[AdMob NextGen] Banner cargado");
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (mode == 0) {
            Admob_NextGen.setLoadingInterstitial(plugin, false);
            Admob_NextGen.callSendAsyncErrorEvent(plugin, "AdMob_Interstitial_OnLoadFailed", "interstitial",
                    error.code, error.message);
        } else {
            Admob_NextGen.callDestroyBannerInternal(plugin);
            Admob_NextGen.callSendAsyncErrorEvent(plugin, "AdMob_Banner_OnLoadFailed", "banner",
                    error.code, error.message);
        }
    }

    @Override
    public void onAdPreloaded(String adUnitId) {
        Admob_NextGen.callSendAsyncEvent(plugin, "AdMob_AppOpen_OnLoaded", "app_open");
    }

    @Override
    public void onAdFailedToPreload(String adUnitId, LoadAdError error) {
        Admob_NextGen.callSendAsyncErrorEvent(plugin, "AdMob_AppOpen_OnLoadFailed", "app_open",
                error.code, error.message);
    }

    @Override
    public void onAdClicked() {
        Admob_NextGen.setBannerClickedAndPendingReturn(plugin, true);
        Admob_NextGen.setLastBannerClickMs(plugin, SystemClock.elapsedRealtime());
    }
}
