package unnamed;

import android.util.Log;

import com.torvetor.guns.YandexAdsExt;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.FullScreenAd;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * Listens to a Yandex full-screen ad's load and then to its show: mode 0 an interstitial, mode 1
 * an app-open ad. A loaded ad is stored in YandexAdsExt (an app-open ad with its load time) and
 * the game told; once the ad is dismissed or fails to show, the showing flag and the ad are
 * cleared.
 */
public class AdLoadListener implements InterstitialAdLoader.LoadListener, AppOpenAdLoader.LoadListener,
        FullScreenAd.EventListener {
    private static final String LOG_TAG = "YandexAdsGM";

    private final YandexAdsExt plugin;
    private final byte mode;

    public AdLoadListener(YandexAdsExt plugin, byte mode) {
        this.plugin = plugin;
        this.mode = mode;
    }

    private String kind() {
        return mode == 0 ? "Interstitial" : "AppOpen";
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.setAdEventListener(this);
        YandexAdsExt.setInterstitialAd(plugin, ad);
        YandexAdsExt.callSendAsyncEvent(plugin, "Yandex_Interstitial_OnLoaded");
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        ad.setAdEventListener(this);
        YandexAdsExt.setAppOpenAd(plugin, ad);
        YandexAdsExt.setAppOpenAdLoadTime(plugin, System.currentTimeMillis());
        YandexAdsExt.callSendAsyncEvent(plugin, "Yandex_AppOpen_OnLoaded");
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        Log.e(LOG_TAG, kind() + " no cargado: " + error.code + ": " + error.description);
    }

    @Override
    public void onAdShown() {
        Log.i(LOG_TAG, kind() + " mostrado.");
    }

    @Override
    public void onAdDismissed() {
        finishShow();
        YandexAdsExt.callSendAsyncEvent(plugin, "Yandex_" + kind() + "_OnDismissed");
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        Log.e(LOG_TAG, kind() + " no mostrado: " + error.description);
        finishShow();
    }

    private void finishShow() {
        YandexAdsExt.setShowingAd(plugin, false);
        if (mode == 0) YandexAdsExt.callClearInterstitialAd(plugin);
        else YandexAdsExt.callClearAppOpenAd(plugin);
    }
}
