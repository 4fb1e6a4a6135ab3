/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): a loaded full-
 * screen ad. c is its full-screen callback slot (e names it); b.a(activity) shows it: no ad screen
 * is drawn, the callback hears that it was shown and then dismissed. An ad shows once, and not
 * after destroy; tests and the example may set showFails to make a show throw.
 */
package ads_mobile_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import unnamed.xc0;

public class FullScreenAd implements ks {
    public static final Object[] e = { "fullScreenContentCallback" };
    public static volatile boolean showFails;

    public class Slot {
        private xc0 callback;

        public void setValue(Object ad, Object property, Object value) {
            callback = (xc0) value;
        }
    }

    public class Show {
        public void a(Activity activity) {
            if (showFails || shown || destroyed) throw new IllegalStateException("The ad can't be shown");
            shown = true;
            main.post(() -> {
                if (c.callback != null) c.callback.onAdShowedFullScreenContent();
                main.post(() -> {
                    if (c.callback != null) c.callback.onAdDismissedFullScreenContent();
                });
            });
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean shown;
    private boolean destroyed;
    public final Slot c = new Slot();
    public final Show b = new Show();

    @Override
    public void destroy() {
        destroyed = true;
    }
}
