/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the ad loader;
 * its scope b runs load tasks on the main thread.
 */
package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;

public class jo1 {
    public final Handler b = new Handler(Looper.getMainLooper());
}
