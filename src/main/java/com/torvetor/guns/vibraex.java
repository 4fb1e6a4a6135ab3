/*
 * Gives the runner a short haptic tap. It gets a Vibrator once from the current activity and
 * caches it, then sends a 40 ms pulse using the API that matches the OS version. A time debounce
 * drops taps that come too close together, and errors are logged instead of thrown.
 */
package com.torvetor.guns;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;

import unnamed.PermissionUtils;
import unnamed.VibrationAttributesFactory;
import unnamed.VibrationEffectFactory;

// ===================================================================================================================
// CLASS: VIBRA
// ===================================================================================================================

public class vibraex {
    private static final long VIBRATE_DURATION_MS = 40;
    private static final long MIN_INTERVAL_MS = 40;
    /**
     * Cached after the first successful lookup; it stays null until an activity and a service are
     * available.
     */
    private Vibrator vibrator;
    private long lastVibrateElapsedMs = 0;

    /**
     * A cached vibrator is returned at once. Otherwise the lookup is retried on each call, so an
     * early call with no activity does not stop later calls from succeeding.
     */
    private Vibrator getVibrator() {
        Vibrator local = vibrator;
        if (local != null) return local;

        Activity activity = RunnerActivity.CurrentActivity;
        if (activity == null) return null;

        try {
            // API 31 and later get the default vibrator from VibratorManager; older versions use
            // the VIBRATOR_SERVICE directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vm = (VibratorManager) activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                if (vm != null) {
                    vibrator = vm.getDefaultVibrator();
                }
            } else {
                vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            }
        } catch (Exception e) {
            Log.e("yoyo", "vibraex getVibrator error: " + e.getMessage());
        }
        return vibrator;
    }

    public double vibra_checkPermission() {
        RunnerActivity activity = RunnerActivity.CurrentActivity;
        if (activity == null) return 0.0;
        try {
            // Returns 1.0 only when the VIBRATE permission is granted; any failure reports 0.0.
            return (PermissionUtils.checkSelfPermission(activity, android.Manifest.permission.VIBRATE) == android.content.pm.PackageManager.PERMISSION_GRANTED) ? 1.0 : 0.0;
        } catch (Exception e) {
            return 0.0;
        }
    }

    public void vibra_init() {
        getVibrator();
    }

    public void vibra_stop() {
        Vibrator v = getVibrator();
        if (v == null) return;
        try {
            v.cancel();
        } catch (Exception e) {
            Log.e("yoyo", "vibraex vibra_stop error: " + e.getMessage());
        }
    }

    public void vibra_uno() {
        // elapsedRealtime keeps counting during sleep and is not affected by wall-clock changes,
        // which makes it suitable for the interval check.
        final long nowMs = SystemClock.elapsedRealtime();
        // Debounce para evitar spam
        if (nowMs - lastVibrateElapsedMs < MIN_INTERVAL_MS) return;

        Vibrator v = getVibrator();
        if (v == null) return;

        try {
            // Example: with a previous tap at 1000 ms, a call at 1030 ms is dropped because 30 <
            // 40, and a call at 1040 ms vibrates.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || v.hasVibrator()) {
                // The time is recorded only when a vibration is actually attempted, so calls on a
                // device without a vibrator do not move the debounce window.
                lastVibrateElapsedMs = nowMs;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    v.vibrate(VibrationEffectFactory.create(), VibrationAttributesFactory.create());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffectFactory.create());
                } else {
                    // The pattern {0, 40} with repeat -1 means no delay, 40 ms of vibration, and
                    // no repeat.
                    v.vibrate(new long[]{0, VIBRATE_DURATION_MS}, -1);
                }
            }
        } catch (Exception e) {
            Log.e("yoyo", "vibraex vibra_uno error: " + e.getMessage());
        }
    }
}
