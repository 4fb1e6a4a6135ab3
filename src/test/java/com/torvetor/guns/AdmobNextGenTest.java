/*
 * Drives Admob_NextGen through a Robolectric RunnerActivity and checks the game events it sends,
 * its ad states, its views and its log lines. Each test gets a new activity and extension from the
 * field initializers. clearEvents empties the shared RunnerJNILib event list before each test, and
 * allowConsentAndShows resets the static consent and show-failure switches after each test, so one
 * test's setting can't reach the next. Delays the extension schedules run only when pass or
 * leaveFor idles the main looper.
 */
package com.torvetor.guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads_mobile_sdk.FullScreenAd;

import com.yoyogames.runner.RunnerJNILib;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.ConsentInfoImpl;

@RunWith(RobolectricTestRunner.class)
public class AdmobNextGenTest {
    /**
     * Unit ids given to AdMob_Init; the re-init test changes the banner id and passes an empty
     * app-open id.
     */
    private static final String BANNER = "ca-app-pub-1/1";
    private static final String INTERSTITIAL = "ca-app-pub-1/2";
    private static final String OPEN_AD = "ca-app-pub-1/3";

    /**
     * JUnit makes a new instance for each test, so each test starts from a freshly set-up, resumed
     * activity.
     */
    private final ActivityController<RunnerActivity> controller = Robolectric.buildActivity(RunnerActivity.class).setup();
    private final Admob_NextGen admob = (Admob_NextGen) controller.get().extensions.get("Admob_NextGen");

    @Before
    public void clearEvents() {
        RunnerJNILib.events.clear();
    }

    @After
    public void allowConsentAndShows() {
        ConsentInfoImpl.refuseAds = false;
        FullScreenAd.showFails = false;
    }

    /**
     * pass(0) first, so events posted to the main looper are delivered before the types are read;
     * the types are returned in the order the events were sent.
     */
    private List<Object> events() {
        pass(0);
        return RunnerJNILib.events.stream().map(event -> event.get("type")).collect(Collectors.toList());
    }

    /**
     * idleFor moves the clock on by ms and runs the tasks that fall due in that time; idle then
     * runs whatever became ready without moving the clock again.
     */
    private void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The pass lets the posted consent and start-up steps run, so the extension is initialized
     * when init returns.
     */
    private void init(String openAd) {
        admob.AdMob_Init(BANNER, INTERSTITIAL, openAd);
        pass(0);
    }

    /**
     * Counts the line AppOpenShowHandler logs when an app-open ad reaches the screen, so it counts
     * shows across the whole test.
     */
    private long appOpenShows() {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.equals("[AdMob NextGen] AppOpen mostrado")).count();
    }

    /** Goes to the background for ms, comes back and lets the resume settle. */
    private void leaveFor(long ms) {
        // Stop and restart as well as pause and resume, so the activity really leaves the
        // foreground and comes back.
        controller.pause().stop();
        pass(ms);
        controller.restart().resume();
        pass(1500);
    }

    /**
     * The first child of the content view is taken as the banner; the result is null when nothing
     * has been added.
     */
    private View banner() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        return content.getChildCount() == 0 ? null : content.getChildAt(0);
    }

    @Test
    public void initStartsTheSdkAfterConsent() {
        init(OPEN_AD);
        assertEquals("AdMob_OnInitialized", events().get(0));
    }

    @Test
    public void interstitialLoadsShowsAndIsReleased() {
        init(OPEN_AD);
        admob.AdMob_LoadInterstitial();
        assertTrue(events().contains("AdMob_Interstitial_OnLoaded"));
        // The IsLoaded queries return 1.0 or 0.0 as doubles, so they are compared with a delta of
        // 0.
        assertEquals(1.0, admob.AdMob_Interstitial_IsLoaded(), 0);
        admob.AdMob_ShowInterstitial();
        pass(0);
        // Showing uses up the interstitial; the second load checks that a new one can be loaded
        // afterwards.
        assertEquals(0.0, admob.AdMob_Interstitial_IsLoaded(), 0);
        admob.AdMob_LoadInterstitial();
        pass(0);
        assertEquals(1.0, admob.AdMob_Interstitial_IsLoaded(), 0);
    }

    @Test
    public void appOpenAdShowsOnAReturnFromTheBackground() {
        init(OPEN_AD);
        assertEquals(1.0, admob.AdMob_AppOpenAd_Enable(1), 0);
        assertTrue(events().contains("AdMob_AppOpen_OnLoaded"));
        // A 1100 ms stay in the background yields exactly one app-open show; compare the 500 ms
        // stay below, which yields none.
        leaveFor(1100);
        assertEquals(1, appOpenShows());
    }

    @Test
    public void aShortStayInTheBackgroundShowsNoAppOpenAd() {
        init(OPEN_AD);
        admob.AdMob_AppOpenAd_Enable(1);
        leaveFor(500);
        assertEquals(0, appOpenShows());
    }

    @Test
    public void bannerShowsAtTheTopOrBottomHidesAndIsDestroyed() {
        init(OPEN_AD);
        admob.AdMob_ShowBanner(1);
        pass(0);
        // ShowBanner(1) places the banner at the top and the call with no argument at the bottom;
        // the second assert runs without a pass, so the banner moves within the call.
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        admob.AdMob_ShowBanner();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        admob.AdMob_HideBanner();
        // Hiding keeps the view with visibility GONE; only destroying removes it from the content.
        assertEquals(View.GONE, banner().getVisibility());
        admob.AdMob_DestroyBanner();
        assertEquals(null, banner());
    }

    @Test
    public void deviceIdIsTheAndroidIdsMd5InUpperCaseHex() {
        Settings.Secure.putString(controller.get().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The expected string is compared exactly as written, including its upper case.
        assertEquals("CF95DC53F383F9A836FD749F3EF439CD", admob.AdMob_GetDeviceID());
    }

    @Test
    public void appOpenIsEnabledTellsRefusedReadyPendingAndOff() {
        // The query gives 0 before Init, 2 while the enabled ad is still loading, 1 once it has
        // loaded and -1 when consent refuses ads.
        assertEquals(0.0, admob.AdMob_AppOpenAd_IsEnabled(), 0);
        admob.AdMob_Init(BANNER, INTERSTITIAL, OPEN_AD);
        admob.AdMob_AppOpenAd_Enable(1);
        assertEquals(2.0, admob.AdMob_AppOpenAd_IsEnabled(), 0);
        pass(0);
        assertEquals(1.0, admob.AdMob_AppOpenAd_IsEnabled(), 0);
        ConsentInfoImpl.refuseAds = true;
        // No pass is needed here, because the refusal switch is read when the query runs.
        assertEquals(-1.0, admob.AdMob_AppOpenAd_IsEnabled(), 0);
    }

    @Test
    public void refusedConsentClearsTheAds() {
        init(OPEN_AD);
        admob.AdMob_LoadInterstitial();
        admob.AdMob_ShowBanner(1);
        pass(0);
        ConsentInfoImpl.refuseAds = true;
        // With consent refused, the show call clears the interstitial, the banner and the app-open
        // ad, and enabling app-open ads then returns 0.
        admob.AdMob_ShowInterstitial();
        assertEquals(0.0, admob.AdMob_Interstitial_IsLoaded(), 0);
        assertEquals(null, banner());
        assertEquals(0.0, admob.AdMob_AppOpenAd_IsLoaded(), 0);
        assertEquals(0.0, admob.AdMob_AppOpenAd_Enable(1), 0);
    }

    @Test
    public void initWithChangedIdsReplacesTheBannerAndDropsAppOpen() {
        init(OPEN_AD);
        admob.AdMob_ShowBanner(1);
        pass(0);
        admob.AdMob_Init("ca-app-pub-1/4", INTERSTITIAL, "");
        pass(0);
        assertEquals(null, banner());
        // events() idles the looper again; after the re-init the init event appears a second time.
        assertEquals(2, events().stream().filter("AdMob_OnInitialized"::equals).count());
        assertEquals(0.0, admob.AdMob_AppOpenAd_Enable(1), 0);
    }

    @Test
    public void theReturnFromABannerClickSkipsTheAppOpenAd() {
        init(OPEN_AD);
        admob.AdMob_AppOpenAd_Enable(1);
        admob.AdMob_ShowBanner(1);
        pass(0);
        // The click reaches the banner's click listener, which marks a click return as pending
        // before the app goes to the background.
        banner().performClick();
        controller.pause().stop();
        pass(500);
        controller.restart().resume();
        // The flag is still set right after the resume; after the settle pass it has been consumed
        // and no app-open ad was shown.
        assertTrue(Admob_NextGen.isBannerClickedAndPendingReturn(admob));
        pass(1500);
        assertFalse(Admob_NextGen.isBannerClickedAndPendingReturn(admob));
        assertEquals(0, appOpenShows());
        // A plain return after that shows the ad again, so the click skips only the one return
        // that follows it.
        leaveFor(1100);
        assertEquals(1, appOpenShows());
    }

    @Test
    public void aFailedShowSendsItsShowFailedEvent() {
        init(OPEN_AD);
        admob.AdMob_LoadInterstitial();
        pass(0);
        // The switch makes full-screen shows fail until allowConsentAndShows resets it.
        FullScreenAd.showFails = true;
        admob.AdMob_ShowInterstitial();
        assertTrue(events().contains("AdMob_Interstitial_OnShowFailed"));
        // A failed show also drops the interstitial.
        assertEquals(0.0, admob.AdMob_Interstitial_IsLoaded(), 0);
    }
}
