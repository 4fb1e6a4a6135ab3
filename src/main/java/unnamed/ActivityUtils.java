package unnamed;

import android.view.textclassifier.TextClassifier;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityUtils {
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }


    public static void doNothing() {}

    public static void disableTextClassifier(ads_mobile_sdk.s41 view) {
        view.setTextClassifier(TextClassifier.NO_OP);
    }

    public static void showOverLockScreen(AdActivity activity) {
        activity.setShowWhenLocked(true);
    }
}
