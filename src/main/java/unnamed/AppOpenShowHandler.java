package unnamed;

import android.util.Log;

import com.torvetor.guns.Admob_NextGen;

/**
 * The full-screen callback of an app-open ad's show: once it is on screen the launch is over,
 * and once it is dismissed the showing flag is cleared.
 */
public class AppOpenShowHandler implements xc0 {
    private static final String LOG_TAG = "yoyo";

    private final Admob_NextGen plugin;

    public AppOpenShowHandler(Admob_NextGen plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.i(LOG_TAG, "[AdMob NextGen] AppOpen mostrado");
        Admob_NextGen.callClearLaunchingFullScreenAd(plugin);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i(LOG_TAG, "[AdMob NextGen] AppOpen cerrado");
        Admob_NextGen.setShowingAd(plugin, false);
        Admob_NextGen.callClearLaunchingFullScreenAd(plugin);
    }
}
