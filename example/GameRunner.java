/*
 * The GameMaker runner's part for the start (see README): runs a calls file under Robolectric.
 * `Class.function args...` calls that extension function on the instance the runner's activity
 * holds and prints what it returns; pause, resume, stop, focus and destroy drive the activity;
 * `wait N` lets N ms pass on the main looper; `device ...` lines set up the device. After each
 * line it prints what the device shows that changed and the extensions' new log lines.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.torvetor.guns.RunnerActivity;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ConsentInfoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Reads the file named by the calls system property line by line and echoes each line; the fields
 * keep what was last printed, so show() reports only what changed since then.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {
    /**
     * A word is either a double-quoted run, kept without its quotes and allowed to hold spaces, or
     * a run of non-space characters; for example, A.f "a b" 2 gives A.f, a b and 2.
     */
    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");
    /**
     * Built on the first line that is not a device line, so device lines before it set up the
     * environment the activity starts in.
     */
    private ActivityController<RunnerActivity> controller;
    /**
     * One of "", resumed, paused, stopped or destroyed; it decides which lifecycle steps a command
     * adds before its own.
     */
    private String state = "";
    /**
     * The torch state last seen for each camera id; an id not seen yet counts as off.
     */
    private final Map<String, Boolean> torches = new HashMap<>();
    /**
     * Whether the vibrator was running at the last check, so that only the start of a vibration is
     * printed.
     */
    private boolean vibrating;
    private String views = "";
    /**
     * How many ShadowLog items have already been looked at; each show() scans only the items from
     * here on.
     */
    private int logged;

    @Test
    public void run() throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            // Blank lines and # lines are skipped without being echoed.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            List<String> words = new ArrayList<>();
            Matcher m = TOKEN.matcher(line);
            while (m.find()) words.add(m.group(1) != null ? m.group(1) : m.group(2));
            // The first word is the command and the remaining words are its arguments.
            String command = words.remove(0);
            if (command.equals("device")) {
                device(words);
                // Device lines skip pass and show, so they print nothing and do not create the
                // activity.
                continue;
            }
            if (controller == null) {
                // setup() takes the activity through create, start and resume, which is why the
                // state becomes resumed.
                controller = Robolectric.buildActivity(RunnerActivity.class).setup();
                state = "resumed";
            }
            switch (command) {
                case "pause": if (state.equals("resumed")) controller.pause(); state = "paused"; break;
                // Stopping from resumed pauses first, because stop follows pause in the lifecycle.
                case "stop": if (state.equals("resumed")) controller.pause(); controller.stop(); state = "stopped"; break;
                // From stopped, restart comes before resume.
                case "resume": if (state.equals("stopped")) controller.restart(); controller.resume(); state = "resumed"; break;
                case "focus": controller.windowFocusChanged(true); break;
                // After destroy, show() returns at once and prints nothing.
                case "destroy": if (state.equals("resumed")) controller.pause(); controller.stop().destroy(); state = "destroyed"; break;
                case "wait": pass(Long.parseLong(words.get(0))); break;
                default: call(command, words);
            }
            // Runs even after wait, so that posted work and background threads get to run before
            // the device is shown.
            pass(0);
            show();
        }
    }

    /**
     * The text before the dot picks the extension from the activity's extensions and the text
     * after it the method; the first public method with that name and the same number of arguments
     * is invoked. A second matching overload is never tried.
     */
    private void call(String command, List<String> args) throws Exception {
        String[] parts = command.split("\\.");
        Object extension = controller.get().extensions.get(parts[0]);
        for (Method method : extension.getClass().getMethods()) {
            if (!method.getName().equals(parts[1]) || method.getParameterCount() != args.size()) continue;
            Object[] values = new Object[args.size()];
            for (int i = 0; i < values.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                // Double parameters are parsed from their words, so "1" becomes 1.0; boolean
                // parameters are true only for "true" in any case; every other parameter gets the
                // word as a string.
                values[i] = type == double.class ? (Object) Double.parseDouble(args.get(i))
                        : type == boolean.class ? (Object) Boolean.parseBoolean(args.get(i)) : args.get(i);
            }
            Object result = method.invoke(extension, values);
            // Non-void results are printed, even when they are null.
            if (method.getReturnType() != void.class) System.out.println("  = " + result);
            return;
        }
        throw new IllegalArgumentException("no function " + command + " with " + args.size() + " arguments");
    }

    /** Lets background threads run and the main looper's clock move on by ms. */
    private void pass(long ms) throws InterruptedException {
        // Works in steps of 10 ms. For ms = 25 the steps 0, 10 and 20 idle 10, 10 and 5 ms; for ms
        // = 0 a single step sleeps 50 ms and idles 0 ms, which runs only the tasks already due.
        // The real sleep in each step gives background threads time to post their results before
        // the looper runs.
        for (long step = 0; step <= ms; step += 10) {
            Thread.sleep(ms == 0 ? 50 : 2);
            ShadowLooper.idleMainLooper(Math.min(10, ms - step), TimeUnit.MILLISECONDS);
        }
    }

    private void device(List<String> words) {
        Context context = RuntimeEnvironment.getApplication();
        // words.get(0) selects the setting and words.get(1) is its value, or "" when the line has
        // none.
        String value = words.size() > 1 ? words.get(1) : "";
        switch (words.get(0)) {
            case "camera": {
                // device camera ID back|front flash|noflash
                CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
                // The value is the camera id; a third word of back makes the lens back-facing and
                // any other word front-facing, and a fourth word of flash marks a flash as
                // available.
                shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, words.get(2).equals("back")
                        ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
                shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, words.get(3).equals("flash"));
                shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera(value, characteristics);
                break;
            }
            case "store": {
                PackageInfo info = new PackageInfo();
                info.packageName = "com.android.vending";
                shadowOf(context.getPackageManager()).installPackage(info);
                break;
            }
            case "network": shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(value); break;
            case "sim": shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(value); break;
            case "locale": Locale.setDefault(Locale.forLanguageTag(value)); break;
            case "androidid": Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, value); break;
            // refuse sets refuseAds and fail sets failUpdate; any other value clears both
            // switches.
            case "consent": ConsentInfoImpl.refuseAds = value.equals("refuse"); ConsentInfoImpl.failUpdate = value.equals("fail"); break;
            // The value is the permission name.
            case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(value); break;
            case "deny": shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(value); break;
            default: throw new IllegalArgumentException("unknown device line " + words);
        }
    }

    private void show() throws Exception {
        if (controller == null || state.equals("destroyed")) return;
        RunnerActivity activity = controller.get();
        // Drains the queue of started activities, so each one is printed only once.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            // When the intent wraps another in EXTRA_INTENT, as a chooser does, the action of the
            // outer intent is printed with the type and text of the inner one.
            Intent shown = shared != null ? shared : intent;
            System.out.println("  started " + intent.getAction() + " of " + shown.getAction() + ", type "
                    + shown.getType() + ", text \"" + shown.getStringExtra(Intent.EXTRA_TEXT) + "\"");
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        for (String id : manager.getCameraIdList()) {
            boolean on;
            try {
                on = shadowOf(manager).getTorchMode(id);
            } catch (NullPointerException neverSwitched) {
                on = false;
            }
            // A line is printed only when the state differs from the one last seen.
            if (on != torches.getOrDefault(id, false)) System.out.println("  camera " + id + " torch " + (on ? "on" : "off"));
            torches.put(id, on);
        }
        Vibrator vibrator = ((VibratorManager) activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
        boolean now = shadowOf(vibrator).isVibrating();
        if (now && !vibrating) System.out.println("  vibration " + shadowOf(vibrator).getMilliseconds() + " ms");
        vibrating = now;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logged < logs.size(); logged++) {
            ShadowLog.LogItem item = logs.get(logged);
            // Prints only INFO and higher, and only when the whole tag equals one of the three
            // names.
            if (item.type >= android.util.Log.INFO && item.tag.matches("yoyo|YandexAdsGM|PlayCore")) {
                System.out.println("  log " + item.tag + ": " + item.msg);
            }
        }
        String shown = describe((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        // The first show() prints nothing when the content is empty, because views starts as "".
        if (!shown.equals(views)) System.out.println("  screen [" + shown + "]");
        views = shown;
    }

    /** The views laid over the activity's content, with their visibility and gravity. */
    private static String describe(ViewGroup content) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            Object params = view.getLayoutParams();
            // Each child is named by its simple class name; both INVISIBLE and GONE count as
            // hidden. For example, a visible child at the top followed by a GONE child at the
            // bottom gives "X top, Y hidden bottom".
            text.append(i > 0 ? ", " : "").append(view.getClass().getSimpleName())
                    .append(view.getVisibility() == View.VISIBLE ? "" : " hidden");
            if (params instanceof android.widget.FrameLayout.LayoutParams) {
                int gravity = ((android.widget.FrameLayout.LayoutParams) params).gravity;
                // Any vertical gravity other than TOP, including none, is written as bottom;
                // children whose layout params are not FrameLayout params get no position.
                text.append((gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.TOP ? " top" : " bottom");
            }
        }
        return text.toString();
    }
}
