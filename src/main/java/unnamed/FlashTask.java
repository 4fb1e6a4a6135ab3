package unnamed;

import android.util.Log;

import com.torvetor.guns.LightFlash;

/**
 * Switches LightFlash's chosen camera torch: mode 0 on, mode 1 off. A failed switch clears the
 * requested state and runs camera selection again.
 */
public class FlashTask implements Runnable {
    private final LightFlash flash;
    private final byte mode;

    public FlashTask(LightFlash flash, byte mode) {
        this.flash = flash;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            LightFlash.getManager(flash).setTorchMode(LightFlash.getCameraId(flash), mode == 0);
        } catch (Exception e) {
            Log.e("yoyo", "LightFlash switch error: " + e.getMessage());
            LightFlash.clearFlashOn(flash);
            LightFlash.reinitCamera(flash);
        }
    }
}
