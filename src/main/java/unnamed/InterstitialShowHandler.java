package unnamed;

import android.util.Log;

import com.torvetor.guns.Admob_NextGen;

/**
 * The full-screen callback of an interstitial's show: once it is on screen the launch is over,
 * and once it is dismissed the showing flag is cleared and the ad released.
 */
public class InterstitialShowHandler implements xc0 {
    private static final String LOG_TAG = "yoyo";

    private final Admob_NextGen plugin;
    private final wc0 ad;

    public InterstitialShowHandler(Admob_NextGen plugin, wc0 ad) {
        this.plugin = plugin;
        this.ad = ad;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i(LOG_TAG, "[AdMob NextGen] Interstitial mostrado");
        Admob_NextGen.callClearLaunchingFullScreenAd(plugin);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i(LOG_TAG, "[AdMob NextGen] Interstitial cerrado");
        Admob_NextGen.setShowingAd(plugin, false);
        Admob_NextGen.callClearLaunchingFullScreenAd(plugin);
        Admob_NextGen.callReleaseInterstitialInstance(plugin, ad);
    }
}
