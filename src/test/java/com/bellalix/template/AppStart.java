/*
 * Drives the whole app start in one test and saves a picture of each screen it reaches. start
 * resolves the launcher activity, taps the agreement dialog's positive button if one is showing,
 * and then loops. Each pass waits for the next started intent. An implicit intent gets a cancelled
 * result delivered back to the current activity; an explicit one is built and set up as the new
 * current activity. run and awaitNextStarted both advance the main looper's clock in 100 ms
 * slices. save renders the current activity, plus any showing dialog, into numbered PNG files.
 */
package com.bellalix.template;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, as Android runs it: the Application (Robolectric creates it from the manifest),
 * then the manifest's launcher activity, driven through the launch flow. The host's part only:
 * the user's taps are the agreement dialog's Agree and coming back from the settings page the
 * launch opens; each screen reached is saved as a PNG under target/app-start/.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * A relative path, so the pictures land under the working directory the test runs in; shots is
     * the running counter that orders the file names.
     */
    private final File dir = new File("target/app-start");
    private int shots;

    @Test
    public void start() throws Exception {
        // The directory must exist before save opens its first FileOutputStream, or that write
        // fails.
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // If the manifest declares no launcher activity this intent is null, and the next line
        // throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, as a real launch
        // would.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        run(Duration.ofMillis(500));
        // This is the latest dialog created in this test's run; it can be null or already
        // dismissed, which the check below allows for.
        Dialog dialog = ShadowDialog.getLatestDialog();
        save("launch", activity, dialog);
        // Only an AlertDialog that is still showing gets the tap; otherwise the flow just
        // continues to the splash capture.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("Tap: Agree");
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        run(Duration.ofMillis(300));
        save("splash", activity, null);
        // At most 20 screens are followed, so a launch flow that keeps opening screens still ends.
        for (int step = 0; step < 20; step++) {
            Intent next = awaitNextStarted(activity, Duration.ofSeconds(20));
            if (next == null) {
                System.out.println("No further screen");
                return;
            }
            System.out.println("Started: " + next);
            // An intent with no component is an implicit action, which Robolectric does not open,
            // so the current activity stays on screen.
            if (next.getComponent() == null) {
                // a system screen (the settings page): the user comes back from it
                save("at-" + next.getAction(), activity, null);
                System.out.println("Back from " + next.getAction());
                // Delivering RESULT_CANCELED stands for the user pressing back from that screen,
                // which lets the activity route on to its next screen.
                shadowOf(activity).receiveResult(next, Activity.RESULT_CANCELED, null);
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The new activity replaces the old one, so the next wait and capture look at it.
            activity = Robolectric.buildActivity(cls, next).setup().get();
            run(Duration.ofMillis(500));
            save(cls.getSimpleName(), activity, null);
        }
    }

    /** Runs the main looper for a while of its clock, letting server calls (off the main thread) answer. */
    private static void run(Duration duration) throws InterruptedException {
        // Each slice sleeps 5 ms of real time, so background threads can post their answers, then
        // idles 100 ms of looper clock. For example, 500 ms gives 5 slices and about 25 ms of real
        // waiting; 250 ms rounds up to 3 slices, or 300 ms of clock.
        for (long t = 0; t < duration.toMillis(); t += 100) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Polls every 100 ms of looper clock for an intent started by the activity, and then for one
     * started through the application. With a 20 s limit that is up to 200 polls before it returns
     * null.
     */
    private static Intent awaitNextStarted(Activity activity, Duration limit) throws InterruptedException {
        for (long t = 0; t < limit.toMillis(); t += 100) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            run(Duration.ofMillis(100));
        }
        return null;
    }

    /**
     * The decor view is drawn first; a dialog lives in its own window, so it is drawn on top by
     * hand after a dim layer.
     */
    private void save(String name, Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000); // the dim behind a dialog
            canvas.save();
            // Centres the dialog on the root: for example, a 720 px wide root and a 600 px wide
            // dialog give a left offset of 60.
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        // shots is incremented first, so the first picture is named 01-launch.png and later ones
        // sort in capture order.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
