/*
 * Connects a GameMaker runner to a mobile ads SDK for banner, interstitial and app-open ads, and
 * reports results back to the game as async events built from ds_maps. AdMob_Init starts a chain:
 * a consent info update, then the consent step in callInitAdMob, then SDK initialization, whose
 * callback sets isSdkFullyInitialized and starts the app-open preloader. Each public AdMob_* call
 * checks SDK readiness, the ad unit ID and the consent state before it acts. Work on views and ad
 * objects is passed to the main thread, while the many volatile flags are read from several
 * threads. The lifecycle overrides track pauses, background time and banner-click returns, and
 * feed a delayed polling runnable that is built with this instance.
 */
package com.torvetor.guns;

import ads_mobile_sdk.a83;
import ads_mobile_sdk.ak1;
import ads_mobile_sdk.ap0;
import ads_mobile_sdk.b;
import ads_mobile_sdk.b23;
import ads_mobile_sdk.b63;
import ads_mobile_sdk.bp0;
import ads_mobile_sdk.cg;
import ads_mobile_sdk.cl;
import ads_mobile_sdk.dw2;
import ads_mobile_sdk.hm1;
import ads_mobile_sdk.je0;
import ads_mobile_sdk.jo1;
import ads_mobile_sdk.ks;
import ads_mobile_sdk.li2;
import ads_mobile_sdk.lm0;
import ads_mobile_sdk.lq;
import ads_mobile_sdk.my3;
import ads_mobile_sdk.oq1;
import ads_mobile_sdk.sg0;
import ads_mobile_sdk.sy3;
import ads_mobile_sdk.tq1;
import ads_mobile_sdk.xl1;
import ads_mobile_sdk.z01;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import com.yoyogames.runner.RunnerJNILib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdLoadHandler;
import unnamed.AppOpenLifecycleMonitor;
import unnamed.AppOpenShowHandler;
import unnamed.InterstitialShowHandler;
import unnamed.a21;
import unnamed.a43;
import unnamed.ae;
import unnamed.b21;
import unnamed.bc;
import unnamed.ConsentError;
import unnamed.ce;
import unnamed.e21;
import unnamed.ef2;
import unnamed.f4;
import unnamed.fc;
import unnamed.g20;
import unnamed.hf;
import unnamed.i31;
import unnamed.DebugSettingsBuilder;
import unnamed.l32;
import unnamed.ExtensionBase;
import unnamed.m42;
import unnamed.oc;
import unnamed.ConsentInfo;
import unnamed.ConsentForms;
import unnamed.pk;
import unnamed.ConsentRequestParams;
import unnamed.sb0;
import unnamed.wc0;
import unnamed.xc0;
import unnamed.y3;
import unnamed.yc0;
import unnamed.yq;
import unnamed.z3;
import unnamed.ConsentRegistry;
import unnamed.zw0;

/**
 * The lifecycle overrides below call super first, so the handling in ExtensionBase still runs before this
 * class updates its own flags.
 */
public class Admob_NextGen extends ExtensionBase {
    private static final String LOG_TAG = "yoyo";

    /**
     * Every ds_map goes out with this one event code, so the game receives all ad results as the
     * same async event and tells them apart by the "type" key.
     */
    private static final int EVENT_OTHER_SOCIAL = 70;

    /**
     * Delay before the first lifecycle poll that ensureLifecycleMonitorStarted schedules.
     */
    public static final long LIFECYCLE_POLL_MS = 350L;
    public static final long MIN_BACKGROUND_DURATION_MS = 1000L;
    /**
     * A resume that comes sooner than this after a banner click is not yet taken as the return
     * from it. For a click at 10000 ms, a resume at 10500 gives 500 < 800 and is not consumed,
     * while a resume at 11000 is consumed.
     */
    private static final long BANNER_CLICK_MIN_DELAY_MS = 800L;
    /**
     * Upper bound on how long isLaunchingFullScreenAd stays set before resetLaunchingFlagRunnable
     * may clear it.
     */
    private static final long FULLSCREEN_LAUNCH_TIMEOUT_MS = 5000L;
    public static final long RESUME_SETTLE_DELAY_MS = 1000L;

    /**
     * Returned by getManifestAppId when the manifest gives no non-empty value or reading it
     * throws. It is never cached, so the manifest is read again on the next call.
     */
    private static final String FALLBACK_TEST_APP_ID =
            "ca-app-pub-3940256099942544~3347511713";

    /**
     * Posts work to the UI thread for runOnMainThread, the launch timeout and the lifecycle poll.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, used here so that AdMob_Init can start hashing the device ID off the
     * calling thread.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    private volatile boolean isTestMode = false;
    private volatile String cachedDeviceId = null;
    private volatile String cachedManifestAppId = null;
    /**
     * The IDs start as empty strings rather than null, and AdMob_Init turns null arguments into
     * "". This lets isEmpty() and equals() be called on them without null checks.
     */
    private volatile String appId = "";
    private volatile String ID_BANNER = "";
    private volatile String ID_INTERSTITIAL = "";
    private volatile String ID_OPEN_AD = "";

    private f4 mBannerAdView = null;
    private ae mBannerAd = null;
    /**
     * The unit the current banner view was created for. AdMob_ShowBanner reuses the view only
     * while this matches the requested unit.
     */
    private volatile String loadedBannerUnitId = "";
    private volatile long lastBannerClickMs = 0L;
    /**
     * While this is set, onStop does not mark the app as backgrounded, and the next resume or
     * focus gain goes through consumeBannerClickReturnIfReady.
     */
    private volatile boolean bannerClickedAndPendingReturn = false;

    /**
     * A non-null value is a loaded interstitial that has not been shown yet.
     * callShowInterstitialInternal clears the field before showing, so each instance is shown at
     * most once.
     */
    private wc0 mInterstitialAd = null;
    /**
     * Blocks a second load request while one is in flight. onDestroy clears it.
     */
    private volatile boolean isLoadingInterstitial = false;

    /**
     * Records that a preload is running and for which unit, so ensureAppOpenPreloaderStarted can
     * skip a repeat call for the same ID and restart when the ID changes.
     */
    private volatile boolean appOpenPreloaderStarted = false;
    private volatile String startedAppOpenPreloadId = "";
    /**
     * When set, app-open ads are meant to appear on returning to the app. onDestroy and
     * AdMob_AppOpenAd_Disable clear it.
     */
    private volatile boolean triggerAppOpenAd = false;
    /**
     * Set when the game enables app-open ads before the SDK is ready.
     * applyPendingAppOpenEnableIfNeeded carries it out later.
     */
    private volatile boolean pendingAppOpenEnable = false;
    /**
     * These two flags block a second full-screen show, and they keep onStop from counting the ad's
     * own screen as the app going to the background.
     */
    private volatile boolean isShowingAd = false;
    private volatile boolean isLaunchingFullScreenAd = false;
    /**
     * While set, no lifecycle poll is scheduled. onPause and onDestroy set it, and onResume clears
     * it.
     */
    private volatile boolean isActivityPaused = false;
    private volatile boolean wasInBackground = false;
    /**
     * Both timestamps use elapsedRealtime, and 0 means "not recorded". backgroundTimestampMs is
     * set by the first onStop, and resumedAtMs by the first resume or focus gain after it.
     */
    private volatile long backgroundTimestampMs = 0L;
    private volatile long resumedAtMs = 0L;
    private volatile boolean lifecycleMonitorStarted = false;

    /**
     * Stays null until callRequestConsentUpdate fills it. While it is null, isConsentBlocked
     * returns false, so ads are not blocked.
     */
    private volatile ConsentInfo consentInformation;
    /**
     * Each of these AtomicBooleans is claimed with compareAndSet(false, true), so only one consent
     * update and only one SDK initialization can be in flight at a time.
     */
    private final AtomicBoolean isUpdatingConsent = new AtomicBoolean(false);
    private final AtomicBoolean isInitializingSdk = new AtomicBoolean(false);
    private volatile boolean isSdkFullyInitialized = false;

    /**
     * Returns null for a missing, finishing or destroyed activity, and every caller treats null as
     * a reason to stop.
     */
    private Activity getValidActivity() {
        Activity activity = RunnerActivity.CurrentActivity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    /**
     * Returns true only when consent info exists and its canRequestAds() returns false, as the log
     * messages say.
     */
    private boolean isConsentBlocked() {
        return consentInformation != null && !consentInformation.canRequestAds();
    }

    /**
     * Does nothing unless consent is blocked. When it is, it removes all three ad kinds on the
     * main thread.
     */
    private void clearAdsIfConsentBlocked() {
        if (!isConsentBlocked()) {
            return;
        }

        runOnMainThread(this::callClearAllAds);
    }

    /**
     * Checks run in a fixed order (SDK ready, non-empty unit ID, consent not blocked). The first
     * one that fails logs its reason with adType and returns false.
     */
    private boolean canMakeAdRequest(String adUnitId, String adType) {
        if (!isSdkFullyInitialized) {
            Log.w(LOG_TAG, "[AdMob NextGen] " + adType + " omitido: SDK no inicializado");
            return false;
        }

        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.w(LOG_TAG, "[AdMob NextGen] " + adType + " omitido: Ad Unit ID vacio");
            return false;
        }

        if (isConsentBlocked()) {
            Log.w(LOG_TAG, "[AdMob NextGen] " + adType + " bloqueado por UMP (canRequestAds=false)");
            return false;
        }

        return true;
    }

    /**
     * Moves to the main thread before calling into the runner's JNI.
     */
    private void sendAsyncEvent(final String type, final String adType) {
        runOnMainThread(() -> emitAsyncEvent(type, adType));
    }

    /**
     * A null or empty adType leaves out the "ad_type" key, so the map then holds only "type".
     */
    private static void emitAsyncEvent(String type, String adType) {
        int dsMap = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMap, "type", type);
        if (adType != null && !adType.isEmpty()) {
            RunnerJNILib.DsMapAddString(dsMap, "ad_type", adType);
        }
        RunnerJNILib.CreateAsynEventWithDSMap(dsMap, EVENT_OTHER_SOCIAL);
    }

    /**
     * An early return leaves pendingAppOpenEnable set, so a later call, for example once consent
     * allows ads, can still apply it. Once applied, the pending flag becomes an active trigger. If
     * fc.c(ID_OPEN_AD) already returns true, the game receives AdMob_AppOpen_OnLoaded at once.
     */
    private void applyPendingAppOpenEnableIfNeeded() {
        if (!pendingAppOpenEnable || ID_OPEN_AD.isEmpty() || isConsentBlocked()) {
            return;
        }

        pendingAppOpenEnable = false;
        triggerAppOpenAd = true;
        ensureAppOpenPreloaderStarted();
        ensureLifecycleMonitorStarted();
        if (appOpenPreloaderStarted && fc.c(ID_OPEN_AD)) {
            sendAsyncEvent("AdMob_AppOpen_OnLoaded", "app_open");
        }
    }

    /**
     * The game passes a real number, so anything above 0.5 counts as on: 1 gives true, while 0 and
     * 0.4 give false.
     */
    public void AdMob_SetTestMode(double testMode) {
        isTestMode = testMode > 0.5;
        Log.i(LOG_TAG, "[AdMob NextGen] SetTestMode -> " + isTestMode);
    }

    /**
     * Stores the three unit IDs and reacts to the ones that changed, then starts the consent
     * update. A second call made while an update is running still stores its IDs but starts no new
     * update.
     */
    public void AdMob_Init(final String BANNER_ID, final String INTERSTITIAL_ID, final String OPEN_AD_ID) {
        final Activity activity = getValidActivity();
        if (activity == null) {
            Log.e(LOG_TAG, "[AdMob NextGen] CurrentActivity no disponible o finalizando");
            return;
        }

        final Context context = activity.getApplicationContext();
        // Hashing starts early so that later calls to AdMob_GetDeviceID, including the one made
        // during the consent update, are likely to find the cached value.
        if (cachedDeviceId == null) {
            backgroundExecutor.execute(() -> callComputeDeviceIdInternal(context));
        }

        String resolvedAppId = getManifestAppId(activity);

        String newBannerId = BANNER_ID == null ? "" : BANNER_ID;
        String newInterstitialId = INTERSTITIAL_ID == null ? "" : INTERSTITIAL_ID;
        String newOpenAdId = OPEN_AD_ID == null ? "" : OPEN_AD_ID;

        // The change flags must be computed before the fields are overwritten just below.
        boolean appIdChanged = !resolvedAppId.equals(appId);
        boolean openAdIdChanged = !newOpenAdId.equals(ID_OPEN_AD);
        boolean bannerIdChanged = !newBannerId.equals(ID_BANNER);

        appId = resolvedAppId;
        ID_BANNER = newBannerId;
        ID_INTERSTITIAL = newInterstitialId;
        ID_OPEN_AD = newOpenAdId;

        // A new app ID marks the SDK as not initialized, so startAdMobNextGenSDK runs a fresh
        // initialization instead of taking its "already initialized" path.
        if (appIdChanged) {
            isSdkFullyInitialized = false;
        }

        if (bannerIdChanged) {
            AdMob_DestroyBanner();
        }

        // This only runs once the SDK is ready. Before that, callOnSdkInitialized starts the
        // preloader with whatever ID is stored by then.
        if (openAdIdChanged && isSdkFullyInitialized) {
            if (isConsentBlocked()) {
                clearAdsIfConsentBlocked();
            } else {
                ensureAppOpenPreloaderStarted();
            }
        }

        Log.i(LOG_TAG, "[AdMob NextGen] Init v4 -> isTestMode=" + isTestMode + " | appId=" + appId);

        // The flag is reset on every exit of the consent chain: the null checks in
        // callRequestConsentUpdate, the callback in callInitAdMob, callOnConsentUpdateFailed and
        // onDestroy.
        if (!isUpdatingConsent.compareAndSet(false, true)) {
            Log.w(LOG_TAG, "[AdMob NextGen] Actualizacion de consentimiento UMP ya en curso");
            return;
        }

        runOnMainThread(this::callRequestConsentUpdate);
    }

    /**
     * Only a non-empty manifest value is cached. The fallback is returned without caching.
     */
    private String getManifestAppId(Activity activity) {
        if (cachedManifestAppId != null && !cachedManifestAppId.isEmpty()) {
            return cachedManifestAppId;
        }

        try {
            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(),
                    PackageManager.GET_META_DATA);

            if (appInfo != null && appInfo.metaData != null) {
                String manifestAppId = appInfo.metaData.getString(
                        "com.google.android.gms.ads.APPLICATION_ID");
                if (manifestAppId != null && !manifestAppId.isEmpty()) {
                    cachedManifestAppId = manifestAppId;
                    return manifestAppId;
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "[AdMob NextGen] Error leyendo APPLICATION_ID del Manifest: " + e.getMessage());
        }

        return FALLBACK_TEST_APP_ID;
    }

    /**
     * Divides the window width in pixels by the screen density, rounds, and never returns less
     * than 320. For example, 1080 px at density 2.625 gives 411, while 600 px at density 2.0 gives
     * 300, which is raised to 320. On API 30 and above the current window's bounds are used
     * instead of the full display width.
     */
    private int getAvailableWidthDp(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            int widthPixels = metrics.getBounds().width();
            var displayMetrics = activity.getResources().getDisplayMetrics();
            return Math.max(320, Math.round(widthPixels / displayMetrics.density));
        }

        var metrics = activity.getResources().getDisplayMetrics();
        return Math.max(320, Math.round(metrics.widthPixels / metrics.density));
    }

    /**
     * If the SDK is already initialized, this re-runs the preloader and pending-enable steps and
     * emits AdMob_OnInitialized again, so a repeated Init still gets its event. A call that
     * arrives while another initialization is running returns with no event. The event then comes
     * from the first initialization's callback.
     */
    private void startAdMobNextGenSDK(Activity activity) {
        Log.i(LOG_TAG, "[AdMob NextGen] Entrando en startAdMobNextGenSDK");

        if (isConsentBlocked()) {
            clearAdsIfConsentBlocked();
            Log.w(LOG_TAG, "[AdMob NextGen] startAdMobNextGenSDK omitido por UMP (canRequestAds=false)");
            return;
        }

        if (isSdkFullyInitialized) {
            ensureAppOpenPreloaderStarted();
            applyPendingAppOpenEnableIfNeeded();
            sendAsyncEvent("AdMob_OnInitialized", "sdk");
            return;
        }

        if (!isInitializingSdk.compareAndSet(false, true)) {
            return;
        }

        var context = activity.getApplicationContext();
        // The app ID and test flag are read once here, so a later Init cannot change what this
        // initialization uses.
        var initAppId = appId;
        // Computed only in test mode. If the hash is not cached yet, AdMob_GetDeviceID works it
        // out on this thread.
        var testDeviceId = isTestMode ? AdMob_GetDeviceID() : "";

        try {
            // The list starts with the fixed ID. In test mode with a non-empty hash, it becomes
            // [hash, fixed ID].
            ArrayList<String> deviceIds = new ArrayList<>(new oc(
                    new String[]{"B3EEABB8EE11C2BE770B684D95219ECB"},
                    true
            ));
            if (!testDeviceId.isEmpty()) {
                deviceIds.clear();
                deviceIds.add(testDeviceId);
                deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            }

            var openingAdBuilderPaidEvents = new Bundle();
            var requestConfiguration = new e21(
                    a21.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                    deviceIds,
                    b21.DEFAULT
            );

            a43.q(
                    context,
                    new bc(
                            initAppId,
                            requestConfiguration,
                            openingAdBuilderPaidEvents,
                            (byte) 12
                    ),
                    this::callOnSdkInitialized
            );
        } catch (Exception e) {
            Log.e(LOG_TAG, "[AdMob NextGen] Error en MobileAds.initialize: " + e.getMessage());
            // Both flags are reset so that a later Init can try again. The failure event carries
            // an empty error code.
            isSdkFullyInitialized = false;
            isInitializingSdk.set(false);
            sendAsyncErrorEvent("AdMob_OnInitFailed", "sdk", "", e.getMessage());
        }
    }

    /**
     * Synchronized so that two threads cannot start preloads for the same state at once. If fc.b
     * throws, both fields are reset, so the next call tries again.
     */
    private synchronized void ensureAppOpenPreloaderStarted() {
        if (isConsentBlocked()) {
            stopAppOpenPreloaderInternal();
            Log.w(LOG_TAG, "[AdMob NextGen] AppOpen preloader omitido por UMP (canRequestAds=false)");
            return;
        }

        String openAdId = ID_OPEN_AD;
        if (!isSdkFullyInitialized || openAdId == null || openAdId.isEmpty()) {
            return;
        }

        if (appOpenPreloaderStarted && openAdId.equals(startedAppOpenPreloadId)) {
            return;
        }

        // When the unit ID has changed, the old unit's preload is stopped before the new one
        // starts.
        if (appOpenPreloaderStarted && !startedAppOpenPreloadId.isEmpty()) {
            stopAppOpenPreloaderInternal();
        }

        var request = new y3(
                openAdId,
                new LinkedHashSet<>(),
                null,
                new LinkedHashMap<>(),
                new Bundle(),
                new HashSet<>(),
                new HashSet<>(),
                new LinkedHashMap<>(),
                null);
        var requestListener = new zw0(request);
        // The byte tag passed to AdLoadHandler differs by ad kind in this class: 0 for the
        // interstitial load, 1 for the app-open preload and 2 for the banner.
        var preloadHandler = new AdLoadHandler(this, (byte) 1);

        try {
            fc.b(openAdId, requestListener, preloadHandler);
            appOpenPreloaderStarted = true;
            startedAppOpenPreloadId = openAdId;
        } catch (Exception e) {
            Log.e(LOG_TAG, "[AdMob NextGen] Error al iniciar AppOpenAdPreloader: " + e.getMessage());
            appOpenPreloaderStarted = false;
            startedAppOpenPreloadId = "";
        }
    }

    /**
     * Schedules a poll only when app-open is enabled, the activity is not paused, no poll is
     * already running, and there is something to check: a return from the background or a pending
     * banner-click return.
     */
    private synchronized void ensureLifecycleMonitorStarted() {
        if (lifecycleMonitorStarted || !triggerAppOpenAd || isActivityPaused) {
            return;
        }

        if (wasInBackground || bannerClickedAndPendingReturn) {
            scheduleLifecycleCheck(LIFECYCLE_POLL_MS);
        }
    }

    /**
     * Returns 1.0 when the request is accepted, whether it takes effect now or later, and 0.0 when
     * there is no app-open unit or consent is blocked. Background state is cleared first, so a
     * background period from before enabling is not treated as a return.
     */
    public double AdMob_AppOpenAd_Enable(final double enable) {
        if (ID_OPEN_AD == null || ID_OPEN_AD.isEmpty()) {
            return 0.0;
        }

        if (isConsentBlocked()) {
            clearAdsIfConsentBlocked();
            Log.w(LOG_TAG, "[AdMob NextGen] AppOpenAd_Enable bloqueado por UMP (canRequestAds=false)");
            return 0.0;
        }

        resetBackgroundState();

        if (isSdkFullyInitialized) {
            pendingAppOpenEnable = false;
            ensureAppOpenPreloaderStarted();
            triggerAppOpenAd = true;
            ensureLifecycleMonitorStarted();
            return 1.0;
        }

        // Applied once the SDK finishes initializing
        pendingAppOpenEnable = true;
        triggerAppOpenAd = true;
        return 1.0;
    }

    /**
     * Cancels any scheduled poll and clears all trigger state. The preloader keeps running, so
     * AdMob_AppOpenAd_Show can still be used.
     */
    public void AdMob_AppOpenAd_Disable() {
        triggerAppOpenAd = false;
        pendingAppOpenEnable = false;
        bannerClickedAndPendingReturn = false;
        lastBannerClickMs = 0L;
        resetBackgroundState();
        lifecycleMonitorStarted = false;
        mainHandler.removeCallbacks(lifecycleMonitorRunnable);
    }

    /**
     * Returns -1 when consent is blocked, 1 when enabled and ready, 2 when enabled but waiting for
     * SDK initialization, and 0 otherwise. The blocked check comes first, so it wins even when the
     * trigger is set.
     */
    public double AdMob_AppOpenAd_IsEnabled() {
        double state;
        if (isConsentBlocked()) {
            state = -1.0;
        } else if (triggerAppOpenAd && isSdkFullyInitialized) {
            state = 1.0;
        } else if (triggerAppOpenAd && pendingAppOpenEnable) {
            state = 2.0;
        } else {
            state = 0.0;
        }

        Log.i(LOG_TAG, "[AdMob NextGen] IsEnabled -> estado=" + state
                + " (trigger=" + triggerAppOpenAd
                + ", pending=" + pendingAppOpenEnable
                + ", sdkReady=" + isSdkFullyInitialized
                + ", consentBlocked=" + isConsentBlocked() + ")");
        return state;
    }

    /**
     * Errors from fc.a are ignored, and the fields are reset in every case, so the next
     * ensureAppOpenPreloaderStarted starts from scratch.
     */
    private void stopAppOpenPreloaderInternal() {
        if (appOpenPreloaderStarted && !startedAppOpenPreloadId.isEmpty()) {
            try {
                fc.a(startedAppOpenPreloadId);
            } catch (Exception ignored) {
            }
        }

        appOpenPreloaderStarted = false;
        startedAppOpenPreloadId = "";
    }

    private void cleanupInterstitial() {
        releaseInterstitialInstance(mInterstitialAd);
        mInterstitialAd = null;
    }

    /**
     * Casts to tq1, so any wc0 passed in must be a tq1. It clears the callback slot before destroy
     * is called.
     */
    private void releaseInterstitialInstance(wc0 interstitialAd) {
        if (interstitialAd != null) {
            tq1 nextGenInterstitial = (tq1) interstitialAd;
            nextGenInterstitial.c.setValue(nextGenInterstitial, tq1.e[0], null);
            ((ks) interstitialAd).destroy();
        }
    }

    /**
     * No separate load request is made here; this only makes sure the preloader is running.
     * AdMob_AppOpen_OnLoaded is sent from here only when fc.c(ID_OPEN_AD) already returns true.
     */
    public void AdMob_AppOpenAd_Load() {
        if (!canMakeAdRequest(ID_OPEN_AD, "AppOpenAd")) {
            return;
        }

        ensureAppOpenPreloaderStarted();
        if (appOpenPreloaderStarted && fc.c(ID_OPEN_AD)) {
            sendAsyncEvent("AdMob_AppOpen_OnLoaded", "app_open");
        }
    }

    /**
     * Returns 0 unless the SDK is ready, a unit is set and the preloader has started. An exception
     * from fc.c also gives 0.
     */
    public double AdMob_AppOpenAd_IsLoaded() {
        if (!isSdkFullyInitialized || ID_OPEN_AD.isEmpty() || !appOpenPreloaderStarted) {
            return 0.0;
        }

        try {
            boolean loaded = fc.c(ID_OPEN_AD);
            return loaded ? 1.0 : 0.0;
        } catch (Exception e) {
            return 0.0;
        }
    }

    public void AdMob_AppOpenAd_Show() {
        if (!canMakeAdRequest(ID_OPEN_AD, "AppOpenAd")) {
            return;
        }

        // The ID is read on the calling thread, so a later Init cannot change which unit a queued
        // show uses.
        final String adUnitId = ID_OPEN_AD;
        runOnMainThread(() -> callShowAppOpenAd(adUnitId));
    }

    public void AdMob_LoadInterstitial() {
        if (!canMakeAdRequest(ID_INTERSTITIAL, "Interstitial")) {
            return;
        }

        final String adUnitId = ID_INTERSTITIAL;
        runOnMainThread(() -> callLoadInterstitial(adUnitId));
    }

    /**
     * Reads the field directly without going to the main thread. It returns 1 from a successful
     * load until the next show takes the ad.
     */
    public double AdMob_Interstitial_IsLoaded() {
        return mInterstitialAd != null ? 1.0 : 0.0;
    }

    /**
     * Checks readiness and consent but not the unit ID. Having no loaded ad is handled without any
     * event in callShowInterstitialInternal.
     */
    public void AdMob_ShowInterstitial() {
        if (!isSdkFullyInitialized) {
            return;
        }

        if (isConsentBlocked()) {
            clearAdsIfConsentBlocked();
            Log.w(LOG_TAG, "[AdMob NextGen] ShowInterstitial bloqueado por UMP (canRequestAds=false)");
            return;
        }

        runOnMainThread(this::callShowInterstitialInternal);
    }

    public void AdMob_ShowBanner() {
        // A position of 0 places the banner at the bottom.
        AdMob_ShowBanner(0);
    }

    public void AdMob_ShowBanner(final double bannerPosY) {
        if (!canMakeAdRequest(ID_BANNER, "Banner")) {
            return;
        }

        final String adUnitId = ID_BANNER;

        runOnMainThread(() -> {
            final Activity activity = getValidActivity();
            if (activity == null) {
                return;
            }

            // Checked again because the SDK state or consent may have changed between posting this
            // task and running it.
            if (!canMakeAdRequest(adUnitId, "Banner")) {
                clearAdsIfConsentBlocked();
                return;
            }

            // Top when bannerPosY >= 0.5, bottom otherwise, always horizontally centered
            final int gravity = (bannerPosY >= 0.5 ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;

            try {
                // Reuse path: if a view exists for the same unit, this makes it visible, updates
                // the gravity only if it changed, and brings it to the front. No new request is
                // made.
                if (mBannerAdView != null && adUnitId.equals(loadedBannerUnitId)) {
                    mBannerAdView.setVisibility(View.VISIBLE);
                    var currentParams = mBannerAdView.getLayoutParams();
                    if (currentParams instanceof FrameLayout.LayoutParams) {
                        var currentLayoutParams = (FrameLayout.LayoutParams) currentParams;
                        if (currentLayoutParams.gravity != gravity) {
                            currentLayoutParams.gravity = gravity;
                            mBannerAdView.setLayoutParams(currentLayoutParams);
                        }
                    }
                    mBannerAdView.bringToFront();
                    return;
                }

                // Any other case first removes the existing view, so at most one banner view is
                // attached.
                destroyBannerInternal();

                z3 adSize = hf.c(
                        activity,
                        getAvailableWidthDp(activity),
                        0
                );

                mBannerAdView = new f4(activity);
                // Set before the load finishes, so a repeated ShowBanner for the same unit reuses
                // this view even while the load is still in flight.
                loadedBannerUnitId = adUnitId;

                var layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = gravity;

                // Adds the view on top of the activity's existing content rather than inside the
                // game's layout.
                activity.addContentView(mBannerAdView, layoutParams);
                mBannerAdView.bringToFront();

                List<z3> sizes = pk.w(adSize);
                ce request = new ce(
                        adUnitId,
                        new LinkedHashSet<>(),
                        null,
                        new LinkedHashMap<>(),
                        new Bundle(),
                        new HashSet<>(),
                        new HashSet<>(),
                        new LinkedHashMap<>(),
                        null,
                        adSize,
                        sizes,
                        null,
                        false
                );
                mBannerAdView.c(request, new AdLoadHandler(this, (byte) 2));
            } catch (Exception e) {
                Log.e(LOG_TAG, "[AdMob NextGen] Error banner: " + e.getMessage());
            }
        });
    }

    public void AdMob_HideBanner() {
        runOnMainThread(this::callHideBannerInternal);
    }

    public void AdMob_DestroyBanner() {
        runOnMainThread(this::destroyBannerInternal);
    }

    /**
     * Returns the cached hash when there is one. Otherwise it computes the hash on the calling
     * thread. It returns "" when there is no valid activity, and an empty result is not cached, so
     * a later call tries again.
     */
    public String AdMob_GetDeviceID() {
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        final Activity activity = getValidActivity();
        if (activity == null) {
            return "";
        }

        return computeDeviceIdInternal(activity.getApplicationContext());
    }

    /**
     * Returns "" when ANDROID_ID is missing or hashing fails. A 16-byte digest gives 32 hex
     * characters.
     */
    private String computeDeviceIdInternal(Context context) {
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        if (context == null) {
            return "";
        }

        try {
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (androidId == null || androidId.isEmpty()) {
                return "";
            }

            // Upper-case MD5 hex of ANDROID_ID, the form used for test device IDs
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(androidId.getBytes(StandardCharsets.UTF_8));

            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xFF turns a negative byte into 0–255, so -1 becomes "ff". A single
                // digit such as "a" (from 0x0A) is padded to "0a" and ends up as "0A" after
                // upper-casing.
                String h = Integer.toHexString(0xFF & b);
                if (h.length() == 1) {
                    hex.append('0');
                }
                hex.append(h);
            }

            cachedDeviceId = hex.toString().toUpperCase();
            return cachedDeviceId;
        } catch (Exception e) {
            Log.e(LOG_TAG, "[AdMob NextGen] Error obteniendo Device ID: " + e.getMessage());
            return "";
        }
    }

    /**
     * Tears down the banner in order: remove the view from its parent, detach its ad, release the
     * view, then destroy the detached ad. Clearing loadedBannerUnitId makes the next show build a
     * new view.
     */
    private void destroyBannerInternal() {
        if (mBannerAd != null) {
            ((hm1) ((b63) mBannerAd).e.u.a("The backing field has not yet been initialized.")).j().a((i31) null);
            mBannerAd = null;
        }

        if (mBannerAdView != null) {
            ViewParent parent = mBannerAdView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mBannerAdView);
            }

            // Detach the ad held by the view, then release the view and the ad
            f4 bannerView = mBannerAdView;
            ae attachedAd = bannerView.c;
            bannerView.c = null;
            bannerView.removeAllViews();
            if (attachedAd == null) {
                bannerView.a();
            } else {
                bannerView.e = null;
            }
            bannerView.b();
            if (attachedAd != null) {
                ((b63) attachedAd).destroy();
            }
            mBannerAdView = null;
        }
        loadedBannerUnitId = "";
    }

    /**
     * The handler receives both this instance and the specific interstitial being shown.
     */
    private xc0 createInterstitialCallback(wc0 trackedInterstitial) {
        return new InterstitialShowHandler(this, trackedInterstitial);
    }

    /**
     * On the main thread the runnable runs inline, so its effects are visible as soon as this
     * returns. From any other thread it is posted and runs later.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }

        mainHandler.post(runnable);
    }

    /**
     * When app-open is disabled or the activity is paused, this marks the monitor as stopped
     * instead of scheduling. removeCallbacks runs before postDelayed, so at most one poll is ever
     * pending.
     */
    private synchronized void scheduleLifecycleCheck(long delayMs) {
        if (!triggerAppOpenAd || isActivityPaused) {
            lifecycleMonitorStarted = false;
            return;
        }

        lifecycleMonitorStarted = true;
        mainHandler.removeCallbacks(lifecycleMonitorRunnable);
        mainHandler.postDelayed(lifecycleMonitorRunnable, delayMs);
    }

    /**
     * Zeros all three values, and 0 is what the other methods read as "nothing recorded".
     */
    private void resetBackgroundState() {
        wasInBackground = false;
        backgroundTimestampMs = 0L;
        resumedAtMs = 0L;
    }

    /**
     * Calling this again replaces the previous timeout, so the 5000 ms always counts from the
     * latest launch.
     */
    private void markLaunchingFullScreenAd() {
        isLaunchingFullScreenAd = true;
        mainHandler.removeCallbacks(resetLaunchingFlagRunnable);
        mainHandler.postDelayed(resetLaunchingFlagRunnable, FULLSCREEN_LAUNCH_TIMEOUT_MS);
    }

    /**
     * A true result means this resume is the return from a banner click. Clearing the click and
     * background state then stops an app-open ad from appearing. A lastBannerClickMs of 0 skips
     * the delay check, so the return is consumed at once.
     */
    private boolean consumeBannerClickReturnIfReady(long nowMs) {
        if (!bannerClickedAndPendingReturn) {
            return false;
        }

        if (lastBannerClickMs > 0L && (nowMs - lastBannerClickMs) < BANNER_CLICK_MIN_DELAY_MS) {
            return false;
        }

        bannerClickedAndPendingReturn = false;
        lastBannerClickMs = 0L;
        resetBackgroundState();
        Log.d(LOG_TAG, "[AdMob NextGen] AppOpen omitido al volver tras clic en banner");
        return true;
    }

    /**
     * Also cancels the pending timeout, so it cannot fire later against a newer launch.
     */
    private void clearLaunchingFullScreenAd() {
        isLaunchingFullScreenAd = false;
        mainHandler.removeCallbacks(resetLaunchingFlagRunnable);
    }

    private void sendAsyncErrorEvent(final String type, final String adType,
                                     final Object errorCode, final String errorMessage) {
        runOnMainThread(() -> emitAsyncErrorEvent(type, adType, errorCode, errorMessage));
    }

    /**
     * A null errorCode becomes "" and anything else goes through String.valueOf, so 3 becomes "3".
     * A null message becomes "".
     */
    private static void emitAsyncErrorEvent(String type, String adType, Object errorCode, String errorMessage) {
        int dsMap = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMap, "type", type);
        if (adType != null && !adType.isEmpty()) {
            RunnerJNILib.DsMapAddString(dsMap, "ad_type", adType);
        }
        RunnerJNILib.DsMapAddString(dsMap, "error_code", errorCode != null ? String.valueOf(errorCode) : "");
        RunnerJNILib.DsMapAddString(dsMap, "error_message", errorMessage == null ? "" : errorMessage);
        RunnerJNILib.CreateAsynEventWithDSMap(dsMap, EVENT_OTHER_SOCIAL);
    }

    private void callComputeDeviceIdInternal(Context context) {
        computeDeviceIdInternal(context);
    }

    /**
     * Runs after the consent info update succeeds. The callback clears isUpdatingConsent before
     * anything else, so a new Init can start even if the activity has gone. A consent error is
     * only logged; the SDK still starts unless consent is blocked.
     */
    private void callInitAdMob() {
        final Activity activity = getValidActivity();
        if (activity == null) {
            isUpdatingConsent.set(false);
            return;
        }

        ConsentForms.showIfRequired(
                activity,
                consentError -> {
                    isUpdatingConsent.set(false);

                    final Activity currentActivity = getValidActivity();
                    if (currentActivity == null) {
                        return;
                    }

                    if (consentError != null) {
                        Log.e(LOG_TAG, "[AdMob NextGen] UMP formError -> code="
                                + consentError.code
                                + " | msg=" + consentError.message);
                    }

                    if (isConsentBlocked()) {
                        clearAdsIfConsentBlocked();
                        Log.w(LOG_TAG, "[AdMob NextGen] SDK y anuncios bloqueados por UMP (canRequestAds=false)");
                        return;
                    }

                    startAdMobNextGenSDK(currentActivity);
                }
        );
    }

    /**
     * A failed update does not stop ads on its own. If the consent state does not block them, the
     * SDK is started anyway.
     */
    private void callOnConsentUpdateFailed(final ConsentError error) {
        isUpdatingConsent.set(false);

        final Activity activity = getValidActivity();
        if (activity == null) {
            return;
        }

        Log.e(LOG_TAG, "[AdMob NextGen] UMP update FALLO -> code=" + error.code + " | msg=" + error.message);
        if (isConsentBlocked()) {
            clearAdsIfConsentBlocked();
            Log.w(LOG_TAG, "[AdMob NextGen] SDK y anuncios bloqueados por UMP tras error de actualizacion");
            return;
        }
        startAdMobNextGenSDK(activity);
    }

    /**
     * In test mode, the debug settings get the hashed device ID when it is non-empty. If no
     * consent info object is returned, the flag is cleared and the SDK starts directly, because
     * isConsentBlocked is false while consentInformation is null.
     */
    private void callRequestConsentUpdate() {
        final Activity activity = getValidActivity();
        if (activity == null) {
            isUpdatingConsent.set(false);
            return;
        }

        ConsentRequestParams paramsBuilder = new ConsentRequestParams();
        String deviceId = AdMob_GetDeviceID();
        if (isTestMode) {
            DebugSettingsBuilder debugSettings = new DebugSettingsBuilder(activity);
            debugSettings.testing = true;
            if (!deviceId.isEmpty()) {
                debugSettings.testDeviceIds.add(deviceId);
            }
            paramsBuilder.debugSettings = debugSettings.build();
        }
        var params = new ConsentRequestParams(paramsBuilder);

        consentInformation = ConsentRegistry.from(activity).infoProvider.get();
        if (consentInformation == null) {
            isUpdatingConsent.set(false);
            startAdMobNextGenSDK(activity);
            return;
        }
        consentInformation.requestUpdate(
                activity,
                params,
                this::callInitAdMob,
                this::callOnConsentUpdateFailed
        );
    }

    /**
     * isSdkFullyInitialized must be set before ensureAppOpenPreloaderStarted, which returns early
     * while it is false. AdMob_OnInitialized is sent even when consent blocks ads.
     */
    private void callOnSdkInitialized(sb0 initializationStatus) {
        Log.i(LOG_TAG, "[AdMob NextGen] SDK inicializado OK");

        isSdkFullyInitialized = true;
        isInitializingSdk.set(false);

        if (isConsentBlocked()) {
            clearAdsIfConsentBlocked();
        } else {
            ensureAppOpenPreloaderStarted();
            applyPendingAppOpenEnableIfNeeded();
        }

        sendAsyncEvent("AdMob_OnInitialized", "sdk");
    }

    /**
     * Returns without any event when there is no activity, no loaded ad, another full-screen ad is
     * showing or launching, or the activity is paused.
     */
    private void callShowInterstitialInternal() {
        final Activity activity = getValidActivity();
        if (activity == null
                || mInterstitialAd == null
                || isShowingAd
                || isLaunchingFullScreenAd
                || isActivityPaused) {
            return;
        }

        if (isConsentBlocked()) {
            clearAdsIfConsentBlocked();
            Log.w(LOG_TAG, "[AdMob NextGen] ShowInterstitial bloqueado en UI thread por UMP");
            return;
        }

        // The ad is taken out of the field before showing, so it cannot be shown twice or released
        // by cleanupInterstitial while on screen.
        final wc0 interstitialToShow = mInterstitialAd;
        mInterstitialAd = null;

        final xc0 fullScreenCallback = createInterstitialCallback(interstitialToShow);
        tq1 nextGenInterstitial = (tq1) interstitialToShow;
        nextGenInterstitial.c.setValue(nextGenInterstitial, tq1.e[0], fullScreenCallback);
        // Both flags are set before the show call, so the onStop caused by the ad's own screen
        // does not mark the app as backgrounded. If the show call throws, they are rolled back,
        // the ad is released, and the game gets a show-failed event.
        isShowingAd = true;
        markLaunchingFullScreenAd();
        resetBackgroundState();
        try {
            nextGenInterstitial.b.a(activity);
        } catch (Exception e) {
            isShowingAd = false;
            clearLaunchingFullScreenAd();
            releaseInterstitialInstance(nextGenInterstitial);
            sendAsyncErrorEvent(
                    "AdMob_Interstitial_OnShowFailed",
                    "interstitial",
                    "",
                    e.getMessage()
            );
        }
    }

    private void callShowAppOpenAd(final String adUnitId) {
        final Activity activity = getValidActivity();
        if (activity == null || isShowingAd || isLaunchingFullScreenAd || isActivityPaused) {
            return;
        }

        if (isConsentBlocked()) {
            clearAdsIfConsentBlocked();
            Log.w(LOG_TAG, "[AdMob NextGen] AppOpenAd_Show bloqueado en UI thread por UMP");
            return;
        }

        // If nothing is ready yet, this only makes sure the preloader is running and returns with
        // no event.
        if (!appOpenPreloaderStarted || !fc.c(adUnitId)) {
            ensureAppOpenPreloaderStarted();
            return;
        }

        // Take the preloaded ad for this unit out of the SDK's preload registry
        dw2 preloadRegistry = (dw2) ((sg0) z01.a()).J1.get();
        my3 pollContext = new my3();
        xl1 preloadedAd = (xl1) m42.r(pollContext, new yq(preloadRegistry, adUnitId, null, (byte) 3));
        // If no preloaded ad comes back for the unit, the call ends with no event.
        if (preloadedAd == null) {
            return;
        }

        var appOpenAd = new cl(preloadedAd);
        var fullScreenCallback = new AppOpenShowHandler(this);
        appOpenAd.c.setValue(appOpenAd, cl.e[0], fullScreenCallback);
        isShowingAd = true;
        markLaunchingFullScreenAd();
        resetBackgroundState();
        try {
            appOpenAd.b.a(activity);
        } catch (Exception e) {
            isShowingAd = false;
            clearLaunchingFullScreenAd();
            sendAsyncErrorEvent(
                    "AdMob_AppOpen_OnShowFailed",
                    "app_open",
                    "",
                    e.getMessage()
            );
        }
    }

    /**
     * If an interstitial is already loaded, AdMob_Interstitial_OnLoaded is sent again with no new
     * request, and a call made during a load is ignored. isLoadingInterstitial is set here and
     * stays set until it is cleared elsewhere.
     */
    private void callLoadInterstitial(String adUnitId) {
        if (!canMakeAdRequest(adUnitId, "Interstitial")) {
            return;
        }

        if (mInterstitialAd != null) {
            sendAsyncEvent("AdMob_Interstitial_OnLoaded", "interstitial");
            return;
        }

        if (isLoadingInterstitial) {
            return;
        }

        isLoadingInterstitial = true;
        y3 request = new y3(
                adUnitId,
                new LinkedHashSet<>(),
                null,
                new LinkedHashMap<>(),
                new Bundle(),
                new HashSet<>(),
                new HashSet<>(),
                new LinkedHashMap<>(),
                null);
        AdLoadHandler loadHandler = new AdLoadHandler(this, (byte) 0);

        // Assemble the interstitial ad from the SDK's component graph, then start loading it
        jo1 loader = (jo1) ((sg0) z01.a()).E3.get();
        sg0 component = ((sg0) z01.a()).c;
        ak1 requestProvider = ak1.a(request);
        ak1 emptyProvider = l32.a;
        ap0 emptyTripleProvider = new ap0(new bp0(emptyProvider, emptyProvider, emptyProvider, (byte) 1));
        ap0 componentBProvider = new ap0(new b(component.I0, (byte) 12));
        ak1 formatProvider = ak1.a(a83.INTERSTITIAL);
        ak1 flagProvider = ak1.a(Boolean.FALSE);
        je0 requestWrapper = new je0(ak1.a(request));
        ak1 secondFlagProvider = ak1.a(Boolean.FALSE);
        ef2 sharedProvider = component.t;
        ap0 adConfigProvider = new ap0(new li2(
                component.a1,
                formatProvider,
                requestWrapper,
                componentBProvider,
                secondFlagProvider,
                component.h,
                sharedProvider,
                emptyProvider));
        ap0 defaultsProvider = new ap0(yc0.f);
        lm0 sharedModule = component.u;
        ap0 cgProvider = new ap0(new cg(sharedModule, defaultsProvider, (byte) 2));
        b23 interstitialAd = (b23) new ap0(new lq(
                component.r4,
                sharedModule,
                requestProvider,
                emptyTripleProvider,
                sharedProvider,
                component.I,
                componentBProvider,
                formatProvider,
                component.d,
                flagProvider,
                adConfigProvider,
                component.s4,
                cgProvider,
                component.k0,
                (byte) 1)).get();
        // The load task carries the AdLoadHandler built above with tag 0, and sy3.a is given the
        // loader, the task and the loader's field b.
        oq1 loadTask = new oq1(interstitialAd, loadHandler, null, (byte) 0);
        sy3.a(loader.b, null, new g20(loader, loadTask, null, (byte) 4), 3);
    }

    /**
     * Only hides the view. The view and its ad are kept, so a ShowBanner for the same unit shows
     * them again without a new request.
     */
    private void callHideBannerInternal() {
        if (mBannerAdView != null) {
            mBannerAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the interstitial, then the banner, then the app-open preload. callClearAllAds does
     * the same steps in the same order.
     */
    private void callOnDestroyCleanup() {
        cleanupInterstitial();
        destroyBannerInternal();
        stopAppOpenPreloaderInternal();
    }

    private void callClearAllAds() {
        cleanupInterstitial();
        destroyBannerInternal();
        stopAppOpenPreloaderInternal();
    }

    /**
     * Clears the flag only when no ad has been marked as showing. If one is showing, the flag is
     * left as it is.
     */
    private void callResetLaunchingFlag() {
        if (isLaunchingFullScreenAd && !isShowingAd) {
            isLaunchingFullScreenAd = false;
        }
    }

    /**
     * Both runnables are kept in fields so that removeCallbacks can cancel exactly the instance
     * that was posted.
     */
    private final Runnable resetLaunchingFlagRunnable = this::callResetLaunchingFlag;
    private final Runnable lifecycleMonitorRunnable = new AppOpenLifecycleMonitor(this, (byte) 0);

    /**
     * Marks the app as backgrounded unless the stop comes from a banner click or a full-screen ad,
     * or is already marked. The timestamp is taken only on the first stop, so the background time
     * counts from then.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (bannerClickedAndPendingReturn
                || isShowingAd
                || isLaunchingFullScreenAd
                || wasInBackground) {
            return;
        }

        wasInBackground = true;
        backgroundTimestampMs = SystemClock.elapsedRealtime();
        resumedAtMs = 0L;
    }

    /**
     * Cancels polling, since scheduleLifecycleCheck will not run while paused. onResume starts it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        isActivityPaused = true;
        lifecycleMonitorStarted = false;
        mainHandler.removeCallbacks(lifecycleMonitorRunnable);
    }

    /**
     * isActivityPaused is cleared first so that ensureLifecycleMonitorStarted can schedule. A
     * consumed banner-click return ends here with no app-open check.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActivityPaused = false;

        long nowMs = SystemClock.elapsedRealtime();
        if (consumeBannerClickReturnIfReady(nowMs)) {
            return;
        }

        // Only the first resume after going to the background sets resumedAtMs, because of the ==
        // 0 check.
        if (wasInBackground && resumedAtMs == 0L) {
            resumedAtMs = nowMs;
        }
        ensureLifecycleMonitorStarted();
    }

    /**
     * Follows the same path as onResume, so regaining focus without a resume also counts as a
     * return. Losing focus, or gaining it while paused, is ignored.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!hasFocus || isActivityPaused) {
            return;
        }

        long nowMs = SystemClock.elapsedRealtime();
        if (consumeBannerClickReturnIfReady(nowMs)) {
            return;
        }

        if (wasInBackground && resumedAtMs == 0L) {
            resumedAtMs = nowMs;
        }
        ensureLifecycleMonitorStarted();
    }

    /**
     * Resets every flag and cancels the poll right away, then releases the interstitial, the
     * banner and the app-open preload on the main thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityPaused = true;
        triggerAppOpenAd = false;
        pendingAppOpenEnable = false;
        bannerClickedAndPendingReturn = false;
        lastBannerClickMs = 0L;
        resetBackgroundState();
        isShowingAd = false;
        clearLaunchingFullScreenAd();
        isLoadingInterstitial = false;
        isUpdatingConsent.set(false);
        lifecycleMonitorStarted = false;
        mainHandler.removeCallbacks(lifecycleMonitorRunnable);
        runOnMainThread(this::callOnDestroyCleanup);
    }

    /**
     * These static bridges give the handler classes access to private steps and fields, without
     * access checks.
     */
    public static void setInterstitialAd(Admob_NextGen plugin, wc0 ad) {
        plugin.mInterstitialAd = ad;
    }
    public static void setLoadingInterstitial(Admob_NextGen plugin, boolean value) {
        plugin.isLoadingInterstitial = value;
    }
    public static void setBannerAd(Admob_NextGen plugin, ae ad) {
        plugin.mBannerAd = ad;
    }
    public static void setBannerClickedAndPendingReturn(Admob_NextGen plugin, boolean value) {
        plugin.bannerClickedAndPendingReturn = value;
    }
    public static boolean isBannerClickedAndPendingReturn(Admob_NextGen plugin) {
        return plugin.bannerClickedAndPendingReturn;
    }
    public static void setLastBannerClickMs(Admob_NextGen plugin, long value) {
        plugin.lastBannerClickMs = value;
    }
    public static void setShowingAd(Admob_NextGen plugin, boolean value) {
        plugin.isShowingAd = value;
    }
    public static boolean wasInBackground(Admob_NextGen plugin) {
        return plugin.wasInBackground;
    }
    public static long getBackgroundTimestampMs(Admob_NextGen plugin) {
        return plugin.backgroundTimestampMs;
    }
    public static long getResumedAtMs(Admob_NextGen plugin) {
        return plugin.resumedAtMs;
    }
    public static void setLifecycleMonitorStarted(Admob_NextGen plugin, boolean value) {
        plugin.lifecycleMonitorStarted = value;
    }
    public static void callScheduleLifecycleCheck(Admob_NextGen plugin, long delayMs) {
        plugin.scheduleLifecycleCheck(delayMs);
    }
    public static boolean callConsumeBannerClickReturnIfReady(Admob_NextGen plugin, long nowMs) {
        return plugin.consumeBannerClickReturnIfReady(nowMs);
    }
    public static void callResetBackgroundState(Admob_NextGen plugin) {
        plugin.resetBackgroundState();
    }
    public static void callClearLaunchingFullScreenAd(Admob_NextGen plugin) {
        plugin.clearLaunchingFullScreenAd();
    }
    public static void callReleaseInterstitialInstance(Admob_NextGen plugin, wc0 ad) {
        plugin.releaseInterstitialInstance(ad);
    }
    public static void callDestroyBannerInternal(Admob_NextGen plugin) {
        plugin.destroyBannerInternal();
    }
    public static void callSendAsyncEvent(Admob_NextGen plugin, String type, String adType) {
        plugin.sendAsyncEvent(type, adType);
    }
    public static void callSendAsyncErrorEvent(Admob_NextGen plugin, String type, String adType,
                                               Object errorCode, String errorMessage) {
        plugin.sendAsyncErrorEvent(type, adType, errorCode, errorMessage);
    }
}
