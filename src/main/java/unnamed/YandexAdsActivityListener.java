package unnamed;

import android.app.Activity;

import com.torvetor.guns.YandexAdsExt;
import com.yandex.mobile.ads.common.YandexAds;

/**
 * YandexAdsExt's listener for one activity: the SDK's initialization goes on to
 * runStartYandexSdk; a consent update that succeeds goes on to requestConsentInfo, and one that
 * fails to onConsentInfoFailed.
 */
public class YandexAdsActivityListener implements YandexAds.InitializationListener,
        ConsentInfo.UpdateSuccessListener, ConsentInfo.UpdateFailureListener {
    private final YandexAdsExt plugin;
    private final Activity activity;

    public YandexAdsActivityListener(YandexAdsExt plugin, Activity activity) {
        this.plugin = plugin;
        this.activity = activity;
    }

    @Override
    public void onInitializationCompleted() {
        YandexAdsExt.runStartYandexSdk(plugin, activity);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        YandexAdsExt.requestConsentInfo(plugin, activity);
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentError error) {
        YandexAdsExt.onConsentInfoFailed(plugin, activity, error);
    }
}
