package unnamed;

import android.os.VibrationAttributes;

/** Marks the tap as touch feedback. */
public class VibrationAttributesFactory {
    public static VibrationAttributes create() {
        return VibrationAttributes.createForUsage(VibrationAttributes.USAGE_TOUCH);
    }
}
