/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): the banner view;
 * it draws no ad. c(request, callback) loads a banner into it: the answer comes on the main
 * thread, the ad goes into field c and the callback into e. a() drops a load still pending, b()
 * releases the view. A click goes to the ad's event callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import ads_mobile_sdk.AdLoadCallback;
import ads_mobile_sdk.LoadAdError;
import ads_mobile_sdk.b63;

public class f4 extends FrameLayout {
    public ae c;
    public AdLoadCallback e;

    public f4(Context context) {
        super(context);
    }

    public void c(ce request, AdLoadCallback callback) {
        e = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e != callback) return;
            LoadAdError error = LoadAdError.check(request.adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            c = new b63();
            callback.onAdLoaded(c);
        });
    }

    public void a() {
        e = null;
    }

    public void b() {
        e = null;
        c = null;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (c != null && ((b63) c).e.callback != null) ((b63) c).e.callback.onAdClicked();
        return true;
    }
}
