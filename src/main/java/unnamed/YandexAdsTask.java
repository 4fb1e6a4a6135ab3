package unnamed;

import com.torvetor.guns.YandexAdsExt;

/**
 * One of YandexAdsExt's ad steps, posted to the runner's view handler: mode 0 hides the banner,
 * 1 loads an interstitial, 2 shows it, 3 shows the app-open ad and 4 loads one.
 */
public class YandexAdsTask implements Runnable {
    private final YandexAdsExt plugin;
    private final byte mode;

    public YandexAdsTask(YandexAdsExt plugin, byte mode) {
        this.plugin = plugin;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: YandexAdsExt.runHideBanner(plugin); break;
            case 1: YandexAdsExt.runLoadInterstitial(plugin); break;
            case 2: YandexAdsExt.runShowInterstitial(plugin); break;
            case 3: YandexAdsExt.runShowAppOpenAd(plugin); break;
            case 4: YandexAdsExt.runLoadAppOpenAd(plugin); break;
        }
    }
}
