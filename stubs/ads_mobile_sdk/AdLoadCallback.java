/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): what a load
 * tells: the loaded ad, or the error.
 */
package ads_mobile_sdk;

public interface AdLoadCallback {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(LoadAdError error);
}
