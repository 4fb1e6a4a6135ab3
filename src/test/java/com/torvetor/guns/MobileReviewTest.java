/*
 * Tests that MobileReview_Show reports its outcome as a single MobileReview_Show event through
 * RunnerJNILib. The event carries success 1.0 when the Play Store package is installed, and 0.0
 * when that package is missing or no activity is current. The event list is static and shared, so
 * it is cleared before each test, and success() waits for the event because it arrives
 * asynchronously.
 */
package com.torvetor.guns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.yoyogames.runner.RunnerJNILib;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MobileReviewTest {
    @Before
    public void clearEvents() {
        RunnerJNILib.events.clear();
    }

    private MobileReview start() {
        return (MobileReview) Robolectric.buildActivity(RunnerActivity.class).setup().get().extensions.get("MobileReview");
    }

    /**
     * Polls up to 100 times, 10 ms apart, idling the main looper each time, so an event from
     * either a background thread or a posted task is caught. It gives up after about one second,
     * and exactly one event must then exist.
     */
    private Object success() throws InterruptedException {
        for (int i = 0; i < 100 && RunnerJNILib.events.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, RunnerJNILib.events.size());
        Map<String, Object> event = RunnerJNILib.events.get(0);
        assertEquals("MobileReview_Show", event.get("type"));
        return event.get("success");
    }

    @Test
    public void showWithThePlayStoreReportsSuccess() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        start().MobileReview_Show();
        assertEquals(1.0, success());
    }

    @Test
    public void showWithoutThePlayStoreReportsFailure() throws Exception {
        start().MobileReview_Show();
        assertEquals(0.0, success());
    }

    @Test
    public void showWithoutAnActivityReportsFailure() throws Exception {
        MobileReview review = start();
        // The activity created the extension, but CurrentActivity is cleared before Show, so the
        // call finds no current activity.
        RunnerActivity.CurrentActivity = null;
        review.MobileReview_Show();
        assertEquals(0.0, success());
    }
}
