/*
 * Stand-in for Google's consent SDK (UMP, not served): the consent information and the two
 * listeners of its update.
 */
package unnamed;

import android.app.Activity;

public interface ConsentInfo {
    interface UpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface UpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }

    boolean canRequestAds();

    void requestUpdate(Activity activity, ConsentRequestParams params,
            UpdateSuccessListener success, UpdateFailureListener failure);
}
