package unnamed;

import android.os.VibrationEffect;

/** The 40 ms one-shot tap at the default amplitude. */
public class VibrationEffectFactory {
    public static VibrationEffect create() {
        return VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
