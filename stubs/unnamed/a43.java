/*
 * Stand-in for Google's next-generation Mobile Ads SDK (ad service, not served): initialization.
 * An app ID must be ca-app-pub-<digits>~<digits>, else it throws; the callback hears on the main
 * thread that initialization is complete.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a43 {
    public interface InitializationCallback {
        void onInitializationComplete(sb0 status);
    }

    public static void q(Context context, bc config, InitializationCallback callback) {
        if (config.appId == null || !config.appId.matches("ca-app-pub-\\d+~\\d+")) {
            throw new IllegalArgumentException("Invalid application ID: \"" + config.appId + "\"");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitializationComplete(new sb0(config.appId)));
    }
}
