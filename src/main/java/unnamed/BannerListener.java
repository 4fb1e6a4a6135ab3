package unnamed;

import android.app.Activity;
import android.util.Log;

import com.torvetor.guns.YandexAdsExt;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;

/**
 * Listens to YandexAdsExt's banner: a load marks it loaded, a failed load destroys it, and a
 * click records its time so that the return from the ad skips the app-open ad.
 */
public class BannerListener implements BannerAdView.EventListener {
    private static final String LOG_TAG = "YandexAdsGM";

    private final YandexAdsExt plugin;

    public BannerListener(YandexAdsExt plugin, Activity activity, byte mode) {
        this.plugin = plugin;
    }

    @Override
    public void onAdLoaded() {
        YandexAdsExt.setBannerLoaded(plugin, true);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        Log.e(LOG_TAG, "Banner no cargado: " + error.code + ": " + error.description);
        YandexAdsExt.callDestroyBannerInternal(plugin);
    }

    @Override
    public void onAdClicked() {
        YandexAdsExt.setLastBannerClickTime(plugin, System.currentTimeMillis());
    }
}
