/*
 * Stand-in for Google's consent SDK (UMP, not served): the consent information and the two
 * listeners of its update.
 */
package unnamed;

public interface ConsentInfo {
    interface UpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface UpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }

    boolean canRequestAds();
}
