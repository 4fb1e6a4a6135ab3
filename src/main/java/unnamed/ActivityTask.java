package unnamed;

import android.app.Activity;

import com.torvetor.guns.YandexAdsExt;

/**
 * Runs one of YandexAdsExt's steps for an activity on the UI thread: mode 20 is the consent flow.
 */
public class ActivityTask implements Runnable {
    private final YandexAdsExt plugin;
    private final Activity activity;
    private final byte mode;

    public ActivityTask(YandexAdsExt plugin, Activity activity, byte mode) {
        this.plugin = plugin;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 20) YandexAdsExt.runConsentFlow(plugin, activity);
    }
}
