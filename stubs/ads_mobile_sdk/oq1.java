/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): an interstitial's
 * load: it answers the callback with a loaded ad (tq1), or with an error when the request's unit
 * ID is malformed.
 */
package ads_mobile_sdk;

public class oq1 implements Runnable {
    private final b23 ad;
    private final AdLoadCallback callback;

    public oq1(b23 ad, AdLoadCallback callback, Object context, byte mode) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadAdError error = LoadAdError.check(ad.request.adUnitId);
        if (error != null) callback.onAdFailedToLoad(error);
        else callback.onAdLoaded(new tq1());
    }
}
