/*
 * Connects the game runner to the Yandex Mobile Ads SDK. It stores ad unit IDs, runs a consent
 * step before SDK start-up, and then loads and shows banner, interstitial and app-open ads.
 * Game-facing methods check the isSdkFullyInitialized gate and hand UI work to
 * RunnerActivity.ViewHandler or runOnUiThread through task objects; the static helpers at the end
 * let those task and listener classes reach the private steps and fields. Both consent outcomes
 * lead to startYandexSDK, whose one-shot flag lets initialization run only once. onSdkInitialized
 * then opens the gate, creates the loaders and sends an async event to the game. Loaded ads, the
 * banner view and the showing and click flags are shared by the game calls, the posted tasks and
 * onResume, which loads or shows an app-open ad when the app resumes.
 */
package com.torvetor.guns;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.YandexAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yoyogames.runner.RunnerJNILib;

import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityTask;
import unnamed.AdLoadListener;
import unnamed.BannerListener;
import unnamed.ConsentError;
import unnamed.ConsentForms;
import unnamed.ConsentInfo;
import unnamed.ConsentRegistry;
import unnamed.ConsentRequestParams;
import unnamed.DebugSettingsBuilder;
import unnamed.ExtensionBase;
import unnamed.YandexAdsActivityListener;
import unnamed.YandexAdsTask;

public class YandexAdsExt extends ExtensionBase {

    /**
     * In test mode these demo IDs replace whatever IDs the caller passes to YandexAds_Init.
     */
    private static final String TEST_BANNER_ID = "demo-banner-yandex";
    private static final String TEST_INTERSTITIAL_ID = "demo-interstitial-yandex";
    private static final String TEST_OPEN_AD_ID = "demo-appopenad-yandex";

    private static final String LOG_TAG = "YandexAdsGM";
    private ConsentInfo consentInformation;
    /**
     * Read when YandexAds_Init picks the IDs and again in startConsentFlow, so set it before
     * YandexAds_Init; changing it later does not change the stored IDs.
     */
    private volatile boolean isTestMode = false;
    /**
     * An empty ID disables that ad type: its public load and show calls return early, and no
     * loader is created for it.
     */
    private volatile String ID_BANNER = "";
    private volatile String ID_INTERSTITIAL = "";
    private volatile String ID_OPEN_AD = "";
    private InterstitialAd mInterstitialAd = null;
    private InterstitialAdLoader mInterstitialLoader = null;
    private BannerAdView mBannerAdView = null;
    private boolean isBannerLoaded = false;
    private volatile AppOpenAd mAppOpenAd = null;
    private AppOpenAdLoader mAppOpenLoader = null;
    /**
     * Wall-clock time of the last app-open load, written only through setAppOpenAdLoadTime and
     * compared in appOpenAdIsValid.
     */
    private long appOpenAdLoadTime = 0;
    private static final long APP_OPEN_EXPIRATION_MS = 14400000; //4 horas
    /**
     * Turned on by YandexAds_AppOpenAd_Enable and off by YandexAds_AppOpenAd_Disable; onResume
     * does nothing with app-open ads while it is false.
     */
    private volatile boolean triggerAppOpenAd = false;
    /**
     * Goes true just before a full-screen ad's show call and changes back only through
     * setShowingAd; while true, new show requests and onResume are ignored.
     */
    private volatile boolean isShowingAd = false;
    /**
     * Written only through setLastBannerClickTime; onResume skips app-open handling for
     * BANNER_CLICK_GRACE_MS after this time.
     */
    private volatile long lastBannerClickTime = 0;
    private static final long BANNER_CLICK_GRACE_MS = 3000;
    /**
     * Goes true when initialization is first requested. isSdkFullyInitialized goes true only when
     * onSdkInitialized runs, and that second flag is the one the public calls check.
     */
    private final AtomicBoolean isMobileAdsSdkInitialized = new AtomicBoolean(false);
    private volatile boolean isSdkFullyInitialized = false;

//TEST_MODE
    public void YandexAds_SetTestMode(double enable) {
        // Any value above 0.5 turns test mode on, so 1 enables it and 0 or 0.5 disables it.
        this.isTestMode = (enable > 0.5);
    }

//VALIDAR AD EXPIRACION
    private boolean appOpenAdIsValid() {
        if (mAppOpenAd == null) return false;
        long currentTime = System.currentTimeMillis();
        // Example: an ad loaded at time 0 is still valid when checked at 14,399,999 ms, but is
        // dropped when checked at 14,400,000 ms.
        if (currentTime - appOpenAdLoadTime >= APP_OPEN_EXPIRATION_MS) {
            // Clearing here means callers treat an expired ad as absent, so Enable and onResume
            // request a fresh load instead of showing it.
            clearAppOpenAd();
            return false;
        }
        return true;
    }

//CONFIGURAR
    public void YandexAds_Init(final String banner, final String interstitial, final String openAd) {
        // A null ID becomes empty, so the later isEmpty checks never see null.
        this.ID_BANNER = isTestMode ? TEST_BANNER_ID : (banner != null ? banner : "");
        this.ID_INTERSTITIAL = isTestMode ? TEST_INTERSTITIAL_ID : (interstitial != null ? interstitial : "");
        this.ID_OPEN_AD = isTestMode ? TEST_OPEN_AD_ID : (openAd != null ? openAd : "");

        final Activity activity = RunnerActivity.CurrentActivity;
        // Without an activity the IDs stay stored but no start-up task runs, so the SDK stays
        // uninitialized and every gated call keeps returning early.
        if (activity == null) {
            Log.e(LOG_TAG, "YandexAds_Init abortado: CurrentActivity es nula.");
            return;
        }

        // Start-up continues on the UI thread through an ActivityTask bound to this extension and
        // the captured activity.
        activity.runOnUiThread(new ActivityTask(this, activity, (byte) 20));
    }

    private void startYandexSDK(Activity currentActivity) {
        // This returns before the flag is set, so a dead activity does not use up the single
        // initialization attempt.
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) return;

        // getAndSet checks and sets the flag in one atomic step. The consent success path and the
        // failure path both reach this point, but only the first caller initializes the SDK.
        if (isMobileAdsSdkInitialized.getAndSet(true)) {
            return;
        }

        // Completion is reported to a YandexAdsActivityListener. The static runStartYandexSdk
        // bridge is the route into onSdkInitialized.
        YandexAds.initialize(currentActivity, new YandexAdsActivityListener(this, currentActivity));
    }
    private void onSdkInitialized(Activity activity) {
        Log.i(LOG_TAG, "Yandex SDK inicializado correctamente tras UMP.");
        // Opens the gate that every public load and show method checks.
        isSdkFullyInitialized = true;
        
        // Inicializar loaders
        if (!ID_INTERSTITIAL.isEmpty()) mInterstitialLoader = new InterstitialAdLoader(activity);
        // Loaders exist only for configured IDs; the internal load methods return early while
        // their loader is null.
        if (!ID_OPEN_AD.isEmpty()) mAppOpenLoader = new AppOpenAdLoader(activity);

        sendAsyncEvent("Yandex_OnInitialized");
    }

    /**
     * A failed consent-info request still ends in startYandexSDK, so ads can start after a consent
     * error.
     */
    private void handleConsentInfoFailed(Activity currentActivity, ConsentError error) {
        Log.e(LOG_TAG, "Fallo al pedir info de consentimiento: " + error.message);
        // Aún así intentamos iniciar según el estado actual tras el fallo
        startYandexSDK(currentActivity);
    }

//CONSENTIMIENTO DE INFO
    private void requestConsentInfoInternal(Activity currentActivity) {
        // There is no null check here, so currentActivity must be non-null.
        if (currentActivity.isFinishing() || currentActivity.isDestroyed()) return;

        // The callback runs whether or not a form was needed, and a form error is only logged, so
        // start-up always continues.
        ConsentForms.showIfRequired(currentActivity, formError -> {
            if (formError != null) {
                Log.e(LOG_TAG, "Error UMP: " + formError.code + ": " + formError.message);
            }
            
            // This needs consentInformation to be assigned already by startConsentFlow. A false
            // canRequestAds only logs a warning and does not stop SDK start-up.
            if (!consentInformation.canRequestAds()) {
                Log.w(LOG_TAG, "canRequestAds() es falso; se inicializa el SDK respetando el estado de consentimiento.");
            }
            
            startYandexSDK(currentActivity);
        });
    }

    /**
     * Returns the ANDROID_ID hashed with MD5 as 32 upper-case hex characters. It returns an empty
     * string when there is no activity, no ID, or any exception.
     */
    public String ext_get_device_id() {
        String deviceId = "";
        try {
            Context context = RunnerActivity.CurrentActivity;
            if (context == null) return "";
            
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) return "";
            
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(androidId.getBytes("UTF-8"));
            
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns the signed byte into the range 0–255, so byte -1 gives
                // "ff". A single digit is padded, so 10 gives "a" and then "0a", which keeps every
                // byte at two characters.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            deviceId = hexString.toString().toUpperCase();
        }
        catch (Exception e) {}
        return deviceId;
    }

//INTERSTITIAL LOAD
    public void YandexAds_LoadInterstitial() {
        if (!isSdkFullyInitialized) {
            Log.w(LOG_TAG, "LoadInterstitial bloqueado: SDK no inicializado.");
            return;
        } 
        if (ID_INTERSTITIAL.isEmpty()) return;
        // The load itself runs later, on the ViewHandler thread, through a YandexAdsTask.
        RunnerActivity.ViewHandler.post(new YandexAdsTask(this, (byte) 1));
    }

//LOAD INTERSTITIAL
    private void loadInterstitialInternal() {
        if (mInterstitialLoader == null) return;

        AdRequest request = new AdRequest.Builder(ID_INTERSTITIAL).build();
        // The result arrives asynchronously through AdLoadListener. mInterstitialAd changes only
        // through setInterstitialAd or clearInterstitialAd, never here.
        mInterstitialLoader.loadAd(request, new AdLoadListener(this, (byte) 0));
    }

    //Estado del interstitial
        public double YandexAds_Interstitial_IsLoaded() {
            // Reports 1.0 as soon as a reference is held. Unlike the app-open ad, there is no
            // expiry check.
            return (mInterstitialAd != null) ? 1.0 : 0.0;
        }

    //Mostrar interstitial
        public void YandexAds_ShowInterstitial() {
            // Requests made before start-up or while another ad is on screen are dropped silently,
            // with no event or return value.
            if (isSdkFullyInitialized && !isShowingAd) {
                RunnerActivity.ViewHandler.post(new YandexAdsTask(this, (byte) 2));
            }
        }

    private void showInterstitialInternal() {
        Activity activity = RunnerActivity.CurrentActivity;
        // The ad and the activity are checked again on the UI thread, because either can change
        // between posting and running.
        if (mInterstitialAd != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Setting the flag before show makes quick repeated show requests get refused at the
            // public entry.
            isShowingAd = true;
            mInterstitialAd.show(activity);
        }
    }

    private void destroyBannerInternal() {
        // The flag is reset first, so YandexAds_BannerVisible reports 0 even when no view exists.
        // Calling this twice does nothing more.
        isBannerLoaded = false;
        if (mBannerAdView != null) {
            // The listener is detached before removal and destroy, so no callbacks reach a view
            // being torn down.
            mBannerAdView.setBannerAdEventListener(null);
            ViewGroup parent = (ViewGroup) mBannerAdView.getParent();
            if (parent != null) {
                parent.removeView(mBannerAdView);
            }
            mBannerAdView.destroy();
            mBannerAdView = null;
        }
    }

//LIMPIAR AD
    private void clearAppOpenAd() {
        if (mAppOpenAd != null) {
            // The listener is detached before the reference is dropped, so the discarded ad no
            // longer calls back into this extension.
            mAppOpenAd.setAdEventListener(null);
            mAppOpenAd = null;
        }
    }

    private void clearInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdEventListener(null);
            mInterstitialAd = null;
        }
    }

//BANNER CONFIG
        public double YandexAds_BannerVisible() {
                // Both conditions are needed; a view that is still loading counts as not visible.
                return (mBannerAdView != null && isBannerLoaded) ? 1.0 : 0.0;
            }

//MOSTRAR BANNER
    public void YandexAds_ShowBanner(double position) {

        if (!isSdkFullyInitialized || ID_BANNER.isEmpty()) {
            Log.w(LOG_TAG, "ShowBanner bloqueado: SDK no inicializado o ID_BANNER vacío.");
            return;
        }

        RunnerActivity.ViewHandler.post(() -> {
            try {
                // Only a loaded banner blocks the call. A banner still loading is destroyed below
                // and requested again.
                if (mBannerAdView != null && isBannerLoaded) {
                    Log.d(LOG_TAG, "Banner ya visible, abortando llamada duplicada.");
                    return;
                }

                // Limpiar cualquier banner anterior antes de pedir uno nuevo
                destroyBannerInternal();

                final Activity activity =
                    RunnerActivity.CurrentActivity;

                if (activity == null ||
                    activity.isFinishing() ||
                    activity.isDestroyed()) return;

                mBannerAdView =
                    new BannerAdView(
                        activity);

                isBannerLoaded = false;

                // ===== TAMANO BANNER =====
                DisplayMetrics metrics =
                    activity.getResources()
                        .getDisplayMetrics();

                int widthPixels =
                    metrics.widthPixels;

                int heightPixels =
                    metrics.heightPixels;

                float density =
                    metrics.density;

                // Control de ancho maximo del banner
                int MAX_BANNER_WIDTH_DP = 480;

                // In landscape the width is fixed at 480 dp. In portrait it is the screen width in
                // dp, for example 1080 px / 2.75 density = 392.7, rounded to 393 dp.
                int bannerWidthDp =
                    (widthPixels > heightPixels)
                    ?
                    MAX_BANNER_WIDTH_DP
                    :
                    Math.round(
                        widthPixels /
                        density);

                // The banner asks for an inline size of that width and a 50 dp height.
                BannerAdSize bannerSize =
                    BannerAdSize.inline(
                        activity,
                        bannerWidthDp,
                        50
                    );

                mBannerAdView.setAdSize(
                    bannerSize);

                // ===== LISTENER =====
                mBannerAdView.setBannerAdEventListener(
                    new BannerListener(
                        this,
                        activity,
                        (byte) 29
                    )
                );

                // The size the SDK reports is in dp and is turned back into pixels for the
                // FrameLayout parameters.
                int widthPx =
                    Math.round(
                        bannerSize.getWidth()
                        *
                        density);

                int heightPx =
                    Math.round(
                        bannerSize.getHeight()
                        *
                        density);

                // ===== GRAVITY =====
                int gravity =
                    Gravity.CENTER_HORIZONTAL;

                // Values above 0.5 put the banner at the bottom (for example 1); anything else
                // puts it at the top, always centred horizontally.
                if (position > 0.5) {
                    gravity |=
                        Gravity.BOTTOM;
                } else {
                    gravity |=
                        Gravity.TOP;
                }

                FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                        widthPx,
                        heightPx);

                params.gravity =
                    gravity;

                // ===== SAFE AREA INFERIOR =====
                if (position > 0.5) {
                    // With density 2.75 the minimum margin is round(11.0) = 11 px. A 126 px
                    // navigation bar gives a 126 px margin, and a null inset result gives 11 px.
                    int navBarHeight =
                        0;

                    // API R and later read navigation-bar insets by type; older versions use the
                    // system-window bottom inset.
                    if (
                        Build.VERSION.SDK_INT
                        >=
                        Build.VERSION_CODES.R) {
                        WindowInsets rootInsets =
                            activity.getWindow().getDecorView().getRootWindowInsets();
                        // Root insets can be null before the decor view is attached; then the
                        // margin falls back to the 4 dp minimum.
                        if (rootInsets != null) {
                            navBarHeight = rootInsets
                                .getInsets(WindowInsets.Type.navigationBars())
                                .bottom;
                        }
                    } else {
                        WindowInsets rootInsets =
                            activity.getWindow().getDecorView().getRootWindowInsets();
                        if (rootInsets != null) {
                            navBarHeight = rootInsets.getSystemWindowInsetBottom();
                        }
                    }

                    // Al menos 4 dp de margen inferior
                    params.bottomMargin =
                        Math.max(
                            navBarHeight,
                            Math.round(
                                density
                                    *
                                    4
                            )
                        );
                }

                // addContentView lays the banner over the existing activity content instead of
                // replacing it.
                activity.addContentView(
                    mBannerAdView,
                    params
                );

                mBannerAdView.bringToFront();

                AdRequest request =
                    new AdRequest.Builder(
                        ID_BANNER
                    ).build();

                // isBannerLoaded stays false after this call. It changes only through
                // setBannerLoaded.
                mBannerAdView.loadAd(
                    request);

            } catch (Exception e) {
                Log.e(
                    LOG_TAG,
                    "Error al mostrar banner: "
                    +
                    e.getMessage());
                // Any failure removes a half-built view, so the next ShowBanner starts from a
                // clean state.
                destroyBannerInternal();
            }
        });
    }

//OCULTADOR DE BANNER
    public void YandexAds_HideBanner() {
        // Hiding is not gated on initialization; destroying a missing banner only resets the flag.
        RunnerActivity.ViewHandler.post(new YandexAdsTask(this, (byte) 0));
    }

    private void hideBannerSafely() {
        try {
            destroyBannerInternal();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error en HideBanner: " + e.getMessage());
        }
    }

//SETTING DE APPOPEN
    public void YandexAds_AppOpenAd_Load() {
        // The request is silently skipped before start-up or when no app-open ID is set.
        if (!isSdkFullyInitialized || ID_OPEN_AD.isEmpty()) return;
        RunnerActivity.ViewHandler.post(new YandexAdsTask(this, (byte) 4));
    }

//LOADER DE AppOpen
    private void loadAppOpenAdInternal() {
        if (mAppOpenLoader == null) {
            Log.e(LOG_TAG, "mAppOpenLoader es nulo.");
            return;
        }

        AdRequest request = new
                AdRequest.Builder(ID_OPEN_AD).build();

        mAppOpenLoader.loadAd(request,
                new AdLoadListener(this, (byte) 1));
    }

//ESTADO DE APPOPEN
    public double YandexAds_AppOpenAd_IsLoaded() {
        // This check can also clear an expired ad, so calling it has a side effect.
        return appOpenAdIsValid() ? 1.0 : 0.0;
    }

//HABILITAR APPOPEN AD
    public double YandexAds_AppOpenAd_Enable(double enable) {
        // Returns 0 without arming the trigger when the SDK is not ready or no ID is set.
        if (!isSdkFullyInitialized || ID_OPEN_AD.isEmpty()) {
            Log.e(LOG_TAG, "Error Enable OpenAd: SDK no inicializado o ID_OPEN_AD vacío.");
            return 0.0;
        }
        triggerAppOpenAd = true;
        if (!appOpenAdIsValid()) {
            // Loading is asynchronous, so IsLoaded can still report 0 right after Enable returns
            // 1.
            YandexAds_AppOpenAd_Load();
        }
        return 1.0;
    }

    public void YandexAds_AppOpenAd_Disable() {
        triggerAppOpenAd = false;
    }

//MOSTRAR APPOPEN AD
    public void YandexAds_AppOpenAd_Show() {
        // As with interstitials, the request is ignored while another full-screen ad is showing.
        if (!isSdkFullyInitialized || isShowingAd) return;
        RunnerActivity.ViewHandler.post(new YandexAdsTask(this, (byte) 3));
    }

//EJECUTOR APPOPEN AD
    private void showAppOpenAdInternal() {
        Activity activity = RunnerActivity.CurrentActivity;
        // An expired ad is dropped here as well, since the game can call the public show directly.
        // The ad is then held in a local, because the game thread can clear the field meanwhile.
        AppOpenAd ad = appOpenAdIsValid() ? mAppOpenAd : null;
        if (ad != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            isShowingAd = true;
            ad.show(activity);
        }
    }

//ESTADO DE APPOPEN
    public double YandexAds_AppOpenAd_IsEnabled(double enable) {
        // Reports only the trigger flag, not whether an ad is loaded.
        return triggerAppOpenAd ? 1.0 : 0.0;
    }

//ACTIVITY RESUME MANEJADOR
    @Override
    public void onResume() {
        super.onResume();
        // Example: if a banner click was recorded at t, a resume at t + 2500 ms returns here, and
        // a resume at t + 3000 ms goes on to the app-open logic.
        if ( System.currentTimeMillis() - lastBannerClickTime  < BANNER_CLICK_GRACE_MS) {
            return;
        }
        if (triggerAppOpenAd && !isShowingAd) {
            // When no valid ad is held, this resume only starts a load; the ad can be shown on a
            // later resume.
            if (!appOpenAdIsValid()) {
                YandexAds_AppOpenAd_Load();
                return;
            }
            YandexAds_AppOpenAd_Show();
        }
    }

//EVENT HANDLER
private void sendAsyncEvent(String eventType) {
    // The event carries a single "type" key holding eventType, sent to the runner through its
    // async event queue.
    int map = RunnerJNILib.jCreateDsMap(null, null, null);
    RunnerJNILib.DsMapAddString(map, "type", eventType);
    RunnerJNILib.CreateAsynEventWithDSMap(map, 70);
}

//EXECUTABLES
private void startConsentFlow(Activity currentActivity) {
    // This runs from a posted task, so it checks again that the activity is still alive.
    if (currentActivity.isFinishing() || currentActivity.isDestroyed()) return;
    Log.i(LOG_TAG, "Iniciando flujo de consentimiento UMP...");
    ConsentRequestParams params = new ConsentRequestParams();
    // In test mode the hashed device ID from ext_get_device_id is added to the consent debug
    // settings' test device list, with testing turned on.
    if (isTestMode) {
        DebugSettingsBuilder debugBuilder = new DebugSettingsBuilder(currentActivity);
        String deviceId = ext_get_device_id();
        debugBuilder.testDeviceIds.add(deviceId);
        debugBuilder.testing = true;
        params.debugSettings = debugBuilder.build();
    }
    ConsentRequestParams requestParams = new ConsentRequestParams(params);
    // Assigning consentInformation here must happen before requestConsentInfoInternal runs,
    // because that method queries it.
    ConsentInfo info = ConsentRegistry.from(currentActivity).infoProvider.get();
    consentInformation = info;
    // The same listener class is passed for both outcomes, bound to this extension and the same
    // activity.
    info.requestUpdate(
        currentActivity,
        requestParams,
        new YandexAdsActivityListener(this, currentActivity),
        new YandexAdsActivityListener(this, currentActivity)
    );
}
    /**
     * These static bridges give outside task and listener classes access to private steps and
     * fields, without access checks.
     */
    public static void runStartYandexSdk(
    YandexAdsExt plugin,
    Activity activity
) {
    plugin.onSdkInitialized(activity);
}
   public static void runConsentFlow(YandexAdsExt plugin, Activity currentActivity) {
    plugin.startConsentFlow(currentActivity);
   }
   public static void runHideBanner(YandexAdsExt plugin) {
    plugin.hideBannerSafely();
   }
   public static void runLoadInterstitial(YandexAdsExt plugin) {
        plugin.loadInterstitialInternal();
   }
   public static void runLoadAppOpenAd(YandexAdsExt plugin) {
        plugin.loadAppOpenAdInternal();
   }
   public static void runShowAppOpenAd(YandexAdsExt plugin) {
        plugin.showAppOpenAdInternal();
   }
   public static void runShowInterstitial(
    YandexAdsExt plugin
) {
    plugin.showInterstitialInternal();
}
    public static void requestConsentInfo(YandexAdsExt plugin, Activity activity) {
        plugin.requestConsentInfoInternal(activity);
    }
    public static void onConsentInfoFailed(YandexAdsExt plugin, Activity activity, ConsentError error) {
        plugin.handleConsentInfoFailed(activity, error);
    }
    /**
     * The setters write the shared state directly; the volatile fields are seen at once by other
     * threads.
     */
    public static void setBannerLoaded(
    YandexAdsExt plugin,
    boolean value
) {
    plugin.isBannerLoaded = value;
}
    public static void setShowingAd(
    YandexAdsExt plugin,
    boolean value
) {
    plugin.isShowingAd = value;
}
    public static void setLastBannerClickTime(
    YandexAdsExt plugin,
    long value
) {
    plugin.lastBannerClickTime =
        value;
}
    public static void setAppOpenAd(
    YandexAdsExt plugin,
    AppOpenAd ad
) {
    plugin.mAppOpenAd = ad;
}
    public static void setInterstitialAd(
    YandexAdsExt plugin,
    InterstitialAd ad
) {
    plugin.mInterstitialAd = ad;
}
    public static void setAppOpenAdLoadTime(
    YandexAdsExt plugin,
    long value
) {
    plugin.appOpenAdLoadTime =
        value;
}
    public static void callDestroyBannerInternal(
    YandexAdsExt plugin
) {
    plugin.destroyBannerInternal();
}
    public static void callClearAppOpenAd(
    YandexAdsExt plugin
) {
    plugin.clearAppOpenAd();
}
    public static void callClearInterstitialAd(
    YandexAdsExt plugin
) {
    plugin.clearInterstitialAd();
}
    public static boolean isTriggerAppOpenAd(
    YandexAdsExt plugin
) {
    return plugin.triggerAppOpenAd;
}
    public static BannerAdView getBannerAdView(
    YandexAdsExt plugin
) {
    return plugin.mBannerAdView;
}
    public static AppOpenAd getAppOpenAd(
    YandexAdsExt plugin
) {
    return plugin.mAppOpenAd;
}
    public static InterstitialAd getInterstitialAd(
    YandexAdsExt plugin
) {
    return plugin.mInterstitialAd;
}
    public static void callSendAsyncEvent(
    YandexAdsExt plugin,
    String type
) {
    plugin.sendAsyncEvent(type);
}

}
