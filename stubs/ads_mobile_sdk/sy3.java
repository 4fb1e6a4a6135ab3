/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): launches a task
 * in a loader's scope.
 */
package ads_mobile_sdk;

import android.os.Handler;

public final class sy3 {
    public static void a(Handler scope, Object context, Runnable task, int start) {
        scope.post(task);
    }
}
