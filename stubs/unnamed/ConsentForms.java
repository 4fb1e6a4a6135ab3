/*
 * Stand-in for Google's consent SDK (UMP, not served): no consent form is rebuilt, so the form is
 * never required and the listener is called at once on the main thread with no error.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForms {
    public interface OnFormDismissed {
        void onConsentFormDismissed(ConsentError formError);
    }

    public static void showIfRequired(Activity activity, OnFormDismissed listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
