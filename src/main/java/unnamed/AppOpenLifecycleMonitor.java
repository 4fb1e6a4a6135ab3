package unnamed;

import android.os.SystemClock;

import com.torvetor.guns.Admob_NextGen;

/**
 * Admob_NextGen's lifecycle poll. A pending banner-click return is consumed once it is due, and
 * polled again until then. After a stay in the background of at least MIN_BACKGROUND_DURATION_MS
 * and a resume that has settled for RESUME_SETTLE_DELAY_MS, the app-open ad is shown once; a
 * shorter stay shows nothing; a resume not yet settled is polled again every LIFECYCLE_POLL_MS.
 */
public class AppOpenLifecycleMonitor implements Runnable {
    private final Admob_NextGen plugin;

    public AppOpenLifecycleMonitor(Admob_NextGen plugin, byte mode) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        long nowMs = SystemClock.elapsedRealtime();
        if (Admob_NextGen.isBannerClickedAndPendingReturn(plugin)) {
            if (Admob_NextGen.callConsumeBannerClickReturnIfReady(plugin, nowMs)) {
                Admob_NextGen.setLifecycleMonitorStarted(plugin, false);
            } else {
                Admob_NextGen.callScheduleLifecycleCheck(plugin, Admob_NextGen.LIFECYCLE_POLL_MS);
            }
            return;
        }
        long resumedAtMs = Admob_NextGen.getResumedAtMs(plugin);
        if (Admob_NextGen.wasInBackground(plugin)
                && (resumedAtMs == 0L || nowMs - resumedAtMs < Admob_NextGen.RESUME_SETTLE_DELAY_MS)) {
            Admob_NextGen.callScheduleLifecycleCheck(plugin, Admob_NextGen.LIFECYCLE_POLL_MS);
            return;
        }
        boolean returned = Admob_NextGen.wasInBackground(plugin)
                && resumedAtMs - Admob_NextGen.getBackgroundTimestampMs(plugin) >= Admob_NextGen.MIN_BACKGROUND_DURATION_MS;
        Admob_NextGen.callResetBackgroundState(plugin);
        Admob_NextGen.setLifecycleMonitorStarted(plugin, false);
        if (returned) plugin.AdMob_AppOpenAd_Show();
    }
}
