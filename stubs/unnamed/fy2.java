/*
 * Stand-in for Play Core's in-app review service (the served review library keeps these parts
 * internal, under other names): a connection exists only when the Play Store is installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class fy2 {
    public static final m5 c = new m5("ReviewService");

    public final r43 a;
    public final String b;

    public fy2(Context context) {
        b = context.getPackageName();
        a = storeInstalled(context) ? new r43(c) : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
