/*
 * Stand-in for AndroidX ContextCompat's permission check (androidx.core is not served): asks the
 * context whether this process holds the permission.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

public class PermissionUtils {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
