/*
 * Stand-in for Google's consent SDK (UMP, not served): consent allows ads and the update
 * succeeds, unless tests or the example set refuseAds or failUpdate. Listeners are called on the
 * main thread.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInfoImpl implements ConsentInfo {
    public static volatile boolean refuseAds;
    public static volatile boolean failUpdate;

    @Override
    public boolean canRequestAds() {
        return !refuseAds;
    }

    @Override
    public void requestUpdate(Activity activity, ConsentRequestParams params,
            UpdateSuccessListener success, UpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failUpdate) failure.onConsentInfoUpdateFailure(new ConsentError(2, "consent update failed"));
            else success.onConsentInfoUpdateSuccess();
        });
    }
}
