/*
 * Robolectric tests for the YandexAdsExt extension. Each test builds a resumed RunnerActivity,
 * calls the extension's YandexAds_ functions, and checks their double results along with the event
 * types sent to RunnerJNILib. Loads and callbacks arrive as main-looper tasks, so events() idles
 * the looper before reading. Consent outcomes are set through the static ConsentInfoImpl flags,
 * and private extension state is reached through YandexAdsExt's static accessors.
 */
package com.torvetor.guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yoyogames.runner.RunnerJNILib;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ConsentInfoImpl;

@RunWith(RobolectricTestRunner.class)
public class YandexAdsExtTest {
    /**
     * Field initialisers run once per test method, so each test gets a fresh activity and
     * extension.
     */
    private final ActivityController<RunnerActivity> controller = Robolectric.buildActivity(RunnerActivity.class).setup();
    private final YandexAdsExt yandex = (YandexAdsExt) controller.get().extensions.get("YandexAdsExt");

    @Before
    public void clearEvents() {
        RunnerJNILib.events.clear();
    }

    @After
    public void allowConsent() {
        // These flags are static, so without this reset a test that sets them would change consent
        // for the tests after it.
        ConsentInfoImpl.refuseAds = false;
        ConsentInfoImpl.failUpdate = false;
    }

    private List<Object> events() {
        // Five idle passes let tasks that post further tasks run to completion. The events list is
        // not cleared here, so the result holds every event since the @Before clear, not just new
        // ones.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        return RunnerJNILib.events.stream().map(event -> event.get("type")).collect(Collectors.toList());
    }

    /**
     * Drains pending tasks after Init, so consent and the SDK start have finished before the test
     * continues.
     */
    private void init() {
        yandex.YandexAds_Init("R-M-1-1", "R-M-1-2", "R-M-1-3");
        events();
    }

    private void backAndForth() {
        // RunnerActivity forwards onPause, onStop and onResume to extensions built on
        // ExtensionBase, and the final resume is the point where an app-open ad may show.
        controller.pause().stop().restart().resume();
    }

    @Test
    public void initStartsTheSdkAfterConsent() {
        init();
        // The list is cumulative, so a single entry here shows the SDK start was reported exactly
        // once.
        assertEquals(List.of("Yandex_OnInitialized"), events());
    }

    @Test
    public void interstitialLoadsShowsAndIsDismissed() {
        init();
        yandex.YandexAds_LoadInterstitial();
        events();
        assertEquals(1.0, yandex.YandexAds_Interstitial_IsLoaded(), 0);
        yandex.YandexAds_ShowInterstitial();
        assertTrue(events().contains("Yandex_Interstitial_OnDismissed"));
        assertEquals(0.0, yandex.YandexAds_Interstitial_IsLoaded(), 0);
    }

    @Test
    public void bannerShowsAtTheTopOrBottomAndHides() {
        init();
        // An argument of 0 places the banner at the top and 1 at the bottom, which is read from
        // the vertical bits of its FrameLayout gravity.
        yandex.YandexAds_ShowBanner(0);
        events();
        BannerAdView banner = YandexAdsExt.getBannerAdView(yandex);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(1.0, yandex.YandexAds_BannerVisible(), 0);
        yandex.YandexAds_HideBanner();
        yandex.YandexAds_ShowBanner(1);
        events();
        // The view is fetched again after the second show rather than reusing the first reference,
        // and the final assertions check that hiding detaches it.
        banner = YandexAdsExt.getBannerAdView(yandex);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        yandex.YandexAds_HideBanner();
        events();
        assertEquals(0.0, yandex.YandexAds_BannerVisible(), 0);
        assertEquals(null, banner.getParent());
    }

    @Test
    public void appOpenAdShowsOnResume() {
        init();
        // Enable(1) returns 1.0 and starts an app-open load. After the background-and-resume cycle
        // the ad shows and is dismissed, leaving none loaded.
        assertEquals(1.0, yandex.YandexAds_AppOpenAd_Enable(1), 0);
        assertTrue(events().contains("Yandex_AppOpen_OnLoaded"));
        backAndForth();
        assertTrue(events().contains("Yandex_AppOpen_OnDismissed"));
        assertEquals(0.0, yandex.YandexAds_AppOpenAd_IsLoaded(), 0);
    }

    @Test
    public void deviceIdIsTheAndroidIdsMd5InUpperCaseHex() {
        // A fixed ANDROID_ID makes the expected upper-case hex MD5 deterministic.
        Settings.Secure.putString(controller.get().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("CF95DC53F383F9A836FD749F3EF439CD", yandex.ext_get_device_id());
    }

    @Test
    public void testModeSwapsInTheDemoIds() {
        // With test mode on, even the IDs "bad" yield a loaded interstitial, so the extension must
        // replace them before loading.
        yandex.YandexAds_SetTestMode(1);
        yandex.YandexAds_Init("bad", "bad", "bad");
        events();
        yandex.YandexAds_LoadInterstitial();
        events();
        assertEquals(1.0, yandex.YandexAds_Interstitial_IsLoaded(), 0);
    }

    @Test
    public void emptyOrMalformedIdsLoadNothing() {
        // The second ID is empty and the third is malformed. Neither load then succeeds and both
        // IsLoaded calls report 0.0, and the load calls must not throw.
        yandex.YandexAds_Init("R-M-1-1", "", "bad");
        events();
        yandex.YandexAds_LoadInterstitial();
        yandex.YandexAds_AppOpenAd_Load();
        events();
        assertEquals(0.0, yandex.YandexAds_Interstitial_IsLoaded(), 0);
        assertEquals(0.0, yandex.YandexAds_AppOpenAd_IsLoaded(), 0);
    }

    @Test
    public void theSdkStartsOnceAfterEitherConsentOutcome() {
        // failUpdate makes the consent update fail, and refuseAds makes consent refuse ads. The
        // second init reuses the same extension without clearing the events, so a list still
        // holding one event shows the SDK did not start again.
        ConsentInfoImpl.failUpdate = true;
        init();
        assertEquals(List.of("Yandex_OnInitialized"), events());
        ConsentInfoImpl.failUpdate = false;
        ConsentInfoImpl.refuseAds = true;
        init();
        assertEquals(List.of("Yandex_OnInitialized"), events());
    }

    @Test
    public void anAppOpenAdExpiresAfterFourHours() {
        init();
        yandex.YandexAds_AppOpenAd_Load();
        events();
        // 14,399,000 ms is one second short of four hours (4 × 3,600,000 = 14,400,000), so the ad
        // still counts as loaded. At exactly 14,400,000 ms it has expired.
        YandexAdsExt.setAppOpenAdLoadTime(yandex, System.currentTimeMillis() - 14_399_000);
        assertEquals(1.0, yandex.YandexAds_AppOpenAd_IsLoaded(), 0);
        YandexAdsExt.setAppOpenAdLoadTime(yandex, System.currentTimeMillis() - 14_400_000);
        assertEquals(0.0, yandex.YandexAds_AppOpenAd_IsLoaded(), 0);
    }

    @Test
    public void aResumeWithinThreeSecondsOfABannerClickSkipsTheAppOpenAd() {
        init();
        yandex.YandexAds_AppOpenAd_Enable(1);
        yandex.YandexAds_ShowBanner(0);
        events();
        // The click is recorded, so the resume right after it leaves the app-open ad loaded
        // instead of showing it.
        YandexAdsExt.getBannerAdView(yandex).performClick();
        backAndForth();
        events();
        assertEquals(1.0, yandex.YandexAds_AppOpenAd_IsLoaded(), 0);
        // Moving the recorded click 3,000 ms into the past puts the next resume outside the
        // three-second window, so the ad shows and is dismissed.
        YandexAdsExt.setLastBannerClickTime(yandex, System.currentTimeMillis() - 3000);
        backAndForth();
        assertTrue(events().contains("Yandex_AppOpen_OnDismissed"));
    }
}
