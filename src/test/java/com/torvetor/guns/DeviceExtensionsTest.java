/*
 * Robolectric tests that build a RunnerActivity, take extension instances from its extensions map
 * by class name, and drive their public methods against shadowed Android services. The services
 * covered are the camera torch, the vibrator, permissions, chooser intents and telephony country
 * codes. Each test starts its own activity. The default Locale is JVM-wide state, so it is
 * captured when the test object is built and restored after every test.
 */
package com.torvetor.guns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class DeviceExtensionsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    /**
     * JUnit builds a new test object for each test method, so this holds the default that was in
     * force before the current test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Runs the activity through create, start and resume, so its extensions exist and the static
     * RunnerActivity.CurrentActivity points at it.
     */
    private RunnerActivity start() {
        return Robolectric.buildActivity(RunnerActivity.class).setup().get();
    }

    /**
     * Only LENS_FACING and FLASH_INFO_AVAILABLE are set, the two characteristics the flash tests
     * vary between cameras.
     */
    private void addCamera(String id, int facing, boolean flash) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(cameras).addCamera(id, characteristics);
    }

    /**
     * The 200 ms wall-clock wait gives work done off the test thread time to reach the camera
     * manager. The shadow throws NullPointerException for a camera whose torch was never set, and
     * that is taken here as off.
     */
    private boolean torch(String id) throws InterruptedException {
        Thread.sleep(200);
        try {
            return shadowOf(cameras).getTorchMode(id);
        } catch (NullPointerException neverSwitched) {
            return false;
        }
    }

    @Test
    public void flashOnAndOffSwitchTheBackCameraTorch() throws Exception {
        addCamera("0", CameraCharacteristics.LENS_FACING_FRONT, true);
        addCamera("1", CameraCharacteristics.LENS_FACING_BACK, true);
        LightFlash flash = (LightFlash) start().extensions.get("LightFlash");
        // Camera 1 is the back-facing one with a flash, so only it should light, even though
        // camera 0 was registered first.
        flash.On();
        assertTrue(torch("1"));
        assertFalse(torch("0"));
        flash.Off();
        assertFalse(torch("1"));
    }

    @Test
    public void flashFallsBackToTheFirstCameraWithoutAMatch() throws Exception {
        // Neither camera faces back or has a flash, and camera 5 is still expected to light
        // because it was added first.
        addCamera("5", CameraCharacteristics.LENS_FACING_FRONT, false);
        addCamera("6", CameraCharacteristics.LENS_FACING_FRONT, false);
        LightFlash flash = (LightFlash) start().extensions.get("LightFlash");
        flash.On();
        assertTrue(torch("5"));
    }

    @Test
    public void flashWithNoCameraFailsQuietlyAndCanBeAskedAgain() throws Exception {
        LightFlash flash = (LightFlash) start().extensions.get("LightFlash");
        // With no camera registered, this On must return without throwing, and the sleep lets the
        // failed attempt finish before a camera is added.
        flash.On();
        Thread.sleep(200);
        // The failed switch cleared the state and ran camera selection again, so a camera that
        // appears later is switched by the next On.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, true);
        flash.On();
        Thread.sleep(200);
        flash.On();
        assertTrue(torch("0"));
    }

    @Test
    public void vibraUnoTapsFor40MsAndDropsTapsWithin40Ms() {
        vibraex vibra = (vibraex) start().extensions.get("vibraex");
        Vibrator vibrator = ((VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
        vibra.vibra_uno();
        assertTrue(shadowOf(vibrator).isVibrating());
        // The shadow vibrator records the duration of the last request, which is 40 ms for one
        // tap.
        assertEquals(40, shadowOf(vibrator).getMilliseconds());
        // Idling the main looper advances Robolectric's paused clock by 39 ms, so this tap falls
        // inside the 40 ms window after the first one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(39));
        vibra.vibra_uno();
        // One more millisecond ends the first 40 ms vibration, so isVibrating is false unless the
        // tap at 39 ms started a new one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse("a tap 39 ms later is dropped", shadowOf(vibrator).isVibrating());
        // Exactly 40 ms have now passed since the first tap, the boundary named in the test, so
        // this tap is accepted.
        vibra.vibra_uno();
        assertTrue("a tap 40 ms later vibrates", shadowOf(vibrator).isVibrating());
    }

    @Test
    public void vibraCheckPermissionFollowsTheVibratePermission() {
        vibraex vibra = (vibraex) start().extensions.get("vibraex");
        // Robolectric grants no permissions by default, so the check returns 0.0 before VIBRATE is
        // granted and 1.0 after.
        assertEquals(0.0, vibra.vibra_checkPermission(), 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.VIBRATE);
        assertEquals(1.0, vibra.vibra_checkPermission(), 0);
    }

    @Test
    public void shareTextStartsAChooserForPlainText() {
        RunnerActivity activity = start();
        ((shareEx) activity.extensions.get("shareEx")).share_text("Beat my score");
        // The extension is expected to start a chooser, so the SEND intent is read from the
        // chooser's EXTRA_INTENT rather than from the started activity itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Beat my score", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mercadoRusoChecksNetworkSimLocaleAndLanguage() {
        ext_mercado_ruso mercado = (ext_mercado_ruso) start().extensions.get("ext_mercado_ruso");
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With en_US and no country codes the answer is ADMOB. Each later step sets one signal and
        // resets the one before it, so every YANDEX comes from that signal alone. The signals are
        // network country ru, then SIM country by, then language es with country VE, then language
        // ru with country US.
        Locale.setDefault(Locale.US);
        assertEquals("ADMOB", mercado.obtener_mercado_ads());
        shadowOf(phone).setNetworkCountryIso("ru");
        assertEquals("YANDEX", mercado.obtener_mercado_ads());
        shadowOf(phone).setNetworkCountryIso("us");
        shadowOf(phone).setSimCountryIso("by");
        assertEquals("YANDEX", mercado.obtener_mercado_ads());
        shadowOf(phone).setSimCountryIso("us");
        Locale.setDefault(new Locale("es", "VE"));
        assertEquals("YANDEX", mercado.obtener_mercado_ads());
        Locale.setDefault(new Locale("ru", "US"));
        assertEquals("YANDEX", mercado.obtener_mercado_ads());
    }

    @Test
    public void mercadoRusoDefaultsToAdmobWithoutAnActivity() {
        // CurrentActivity is static and stays null until the next activity's onCreate sets it
        // again. A ru_RU locale is set, yet ADMOB is still expected, so the missing activity
        // decides the result here.
        RunnerActivity.CurrentActivity = null;
        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("ADMOB", new ext_mercado_ruso().obtener_mercado_ads());
    }
}
