/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the anchored
 * adaptive banner size: the width given, a height of 50 to 90 dp by width.
 */
package unnamed;

import android.content.Context;

public final class hf {
    public static z3 c(Context context, int widthDp, int maxHeightDp) {
        int height = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new z3(widthDp, maxHeightDp > 0 ? Math.min(height, maxHeightDp) : height);
    }
}
