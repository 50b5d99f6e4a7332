/*
 * Tests the app's start, its agreement dialog, the launch screen's routing, and the two ad
 * screens. Helpers drive the main looper clock with idle and drain the application's
 * started-activity queue with started, which turns each intent into a short name.
 * launchAsksForThePhonePermission and routed each build a fresh LaunchActivity after resetting
 * shared singletons such as PrivacyState and PhonePermissionHelper. Tests that hit the network
 * answer through LocalServer. Singletons and saved preferences outlive a single test, so some
 * tests put the server address and plaque config back when they finish.
 */
package com.bellalix.template.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.Utils;
import com.bellalix.template.application.PlayLetApplication;
import com.bellalix.template.module.launch.widgets.StartupView;
import com.bellalix.template.module.main.MainActivity;
import com.bellalix.template.module.newuser.bean.DramaConfigBean;
import com.tools.base.shortcut.ShortcutParcel;
import com.tools.base.shortcut.ShortcutType;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrlHelper;
import unnamed.AppHolder;
import unnamed.LocalServer;
import unnamed.PlaqueConfigManagerTest;
import unnamed.PrefsStore;
import unnamed.PrivacyState;
import unnamed.PhonePermissionHelper;
import unnamed.ShortcutIntentHelper;

/** The app's start and its launch screens. Extras keys are hidden strings: all "". */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The same short, package-relative form that started() produces from getShortClassName.
     */
    private static final String MAIN = ".module.main.MainActivity";

    private static void idle(long millis) {
        // idle(0) runs only what is already due; a positive value also moves the clock, firing
        // posted delays up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent launch() {
        return new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
    }

    @Test
    public void theAppStartsAndRestoresTheSavedServerAddress() {
        PlayLetApplication app = (PlayLetApplication) RuntimeEnvironment.getApplication();
        // The application created from the manifest must be the same object held by each of the
        // three holders.
        assertSame(app, PlayLetApplication.getInstance());
        assertSame(app, AppHolder.getInstance().getApp());
        assertSame(app, Utils.getApp());

        // Saved before onCreate runs again, so the restart is seen to pick up this address as the
        // base URL.
        PrefsStore.putString("", "http://127.0.0.1:9/");
        app.onCreate();
        assertEquals("http://127.0.0.1:9/a", ApiUrlHelper.getUrl("a"));
        // Clears the saved address and points the helper back at the local server, so later tests
        // are unaffected.
        PrefsStore.putString("", "");
        ApiUrlHelper.setBaseUrl("http://127.0.0.1:8080/");
    }

    @Test
    public void refusingTheAgreementGoesStraightToTheMainScreen() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launch()).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The negative button refuses the agreement; idle(0) then runs the routing it posts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(PrivacyState.INSTANCE.isAgreed());
        assertEquals(List.of(MAIN), started());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeingRunsTheSplashThenAsksForThePhonePermissionThenRoutesOn() throws Exception {
        try (LocalServer server = new LocalServer().answer(200, "[]")) {
            // Resets the flag so this launch counts as one that has not yet asked.
            PhonePermissionHelper.INSTANCE.setPermissionRequested(false);
            LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launch()).setup().get();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            assertTrue(PrivacyState.INSTANCE.isAgreed());

            ShadowActivity shadow = shadowOf(activity);
            // Each poll advances 100 ms of clock until the activity has started something for a
            // result.
            LocalServer.await(() -> {
                idle(100);
                return shadow.peekNextStartedActivityForResult() != null;
            });
            ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
            assertEquals(LaunchActivity.REQUEST_CODE, settings.requestCode);

            // A cancelled result stands for the user coming back from settings, after which the
            // screen routes on to the main screen.
            shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            assertTrue(started().contains(MAIN));
            assertTrue(activity.isFinishing());
        }
    }

    /** One launch of the app, the agreement given: whether it asks for the phone permission before it routes on. */
    private static boolean launchAsksForThePhonePermission() throws Exception {
        // started() here only empties the queue, so the later check sees this launch's intents
        // alone.
        PhonePermissionHelper.INSTANCE.setPermissionRequested(false); // the app's process starts anew
        PrivacyState.INSTANCE.setAgreed(true);
        started();
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(LaunchActivity.class, launch()).setup().get());
        LocalServer.await(() -> {
            idle(100);
            return shadow.peekNextStartedActivityForResult() != null;
        });
        // True only when the first started-for-result intent is the app details settings page.
        return Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(shadow.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void eachLaunchAsksForThePhonePermissionAgainUntilItWasAskedTwice() throws Exception {
        try (LocalServer server = new LocalServer().answer(200, "[]")) {
            // The first two launches ask and the third does not, so the request is made at most
            // twice.
            assertTrue(launchAsksForThePhonePermission());
            assertTrue(launchAsksForThePhonePermission());
            assertFalse(launchAsksForThePhonePermission());
        }
    }

    /** What the launch screen opens (with the agreement given) once back from the settings page. */
    private static List<String> routed(Intent intent) {
        // Drains the launch's own starts before simulating the return, so the list returned holds
        // only what routing opened.
        PrivacyState.INSTANCE.setAgreed(true);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        started();
        activity.onActivityResult(LaunchActivity.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        return started();
    }

    private static List<String> started() {
        List<String> names = new ArrayList<>();
        // Empties the queue as it reads. An implicit intent is named by its action, and an
        // explicit one by its short class name, plus the shortcut type when that extra is present,
        // e.g. ".module.main.MainActivity SHORTCUT_WIFI".
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName()
                    + (i.hasExtra(ShortcutIntentHelper.EXTRA_TYPE) ? " " + i.getStringExtra(ShortcutIntentHelper.EXTRA_TYPE) : ""));
        }
        return names;
    }

    @Test
    public void routesByTheIntentItWasOpenedWith() {
        assertEquals(List.of(MAIN), routed(launch()));
        // a notification click opens the main screen, then the style's page (the main screen again)
        assertEquals(List.of(MAIN, MAIN), routed(launch().putExtra("", true)));
        assertEquals(List.of(".pangrowth.drama.DramaDetailActivity"), routed(launch().putExtra("", new DramaConfigBean.Drama())));
        ShortcutParcel parcel = new ShortcutParcel(ShortcutType.SHORTCUT_WIFI, "n", "e", "d");
        assertEquals(List.of(MAIN + " SHORTCUT_WIFI"),
                routed(ShortcutIntentHelper.createShortcutIntent(RuntimeEnvironment.getApplication(), parcel)));
    }

    @Test
    public void startupViewFinishesWhenItsAdIsShownElseAfterFifteenSeconds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] finished = {0, 0};
        StartupView shown = new StartupView(activity);
        StartupView silent = new StartupView(activity);
        idle(0); // Robolectric runs their progress animations out at once, moving its clock on 15 s
        shown.setFinishCallback(() -> finished[0]++);
        silent.setFinishCallback(() -> finished[1]++);

        shown.loadAdThenFinish();
        idle(0);
        assertEquals(1, finished[0]);

        silent.loadAdThenFinish();
        // The ad handler is reached through its private field so that its listener can be removed.
        Field handler = StartupView.class.getDeclaredField("adHandler");
        handler.setAccessible(true);
        ((XYAdHandler) handler.get(silent)).setAdListener(null); // the ad network never answers
        // One millisecond before the 15 s timeout the silent view has not finished; that last
        // millisecond finishes it.
        idle(14_999);
        assertEquals(0, finished[1]);
        idle(1);
        assertEquals(1, finished[1]);

        StartupView late = new StartupView(activity); // its ad answers 14.5 s on, then is shown to its end
        idle(0);
        late.setFinishCallback(() -> finished[0]++);
        late.loadAdThenFinish();
        XYAdHandler lateAd = (XYAdHandler) handler.get(late);
        Field listener = XYAdHandler.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // The late view's listener is kept aside and put back after 14.5 s, so the ad answers just
        // inside the timeout.
        Object answers = listener.get(lateAd);
        lateAd.setAdListener(null);
        idle(14_500);
        lateAd.setAdListener((unnamed.AdListener) answers);
        lateAd.load();
        idle(0);
        // finished[0] is shared with the shown view, so 2 means the late view finished once.
        assertEquals(2, finished[0]);
        idle(1_000); // past the 15 s timeout
        // Passing the timeout after the ad's finish does not finish it a second time.
        assertEquals(2, finished[0]);
    }

    @Test
    public void launchAdScreenFinishesOnceSplashAndItsAdAreDoneThenShowsTheTopAd() throws Exception {
        // An empty plaque list keeps the full splash and startup path, unlike the 3301 case below.
        PlaqueConfigManagerTest.request(200, "[]");
        Robolectric.buildActivity(MainActivity.class).setup(); // the screen the ad screen opens over
        // setup runs the splash's 15 s progress animation out, and Robolectric's clock with it: the
        // splash ad (600 ms on), the startup view's ad and the top ad (200 ms after both) all run
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        assertTrue(LaunchAdActivity.isAdFinished(activity) && LaunchAdActivity.isStartupFinished(activity));
        assertTrue(activity.isFinishing());
        XYAdHandler topAd = LaunchAdActivity.getTopAdHandler(activity);
        assertNotNull(topAd);
        // the splash ad reports its video's end, then its close: the top ad is asked for once
        LaunchAdActivity.getSplashAdHandler(activity).show(activity);
        idle(1000);
        // The same handler after the splash ad ends shows the top ad was not requested again.
        assertSame(topAd, LaunchAdActivity.getTopAdHandler(activity));
    }

    @Test
    public void plaqueConfig3301SkipsStraightToTheTopAd() throws Exception {
        PlaqueConfigManagerTest.request(200, "[{\"moduleType\":33,\"functionType\":3301}]");
        Robolectric.buildActivity(MainActivity.class).setup();
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // With 3301 no startup view is made and the screen finishes at once; the top ad appears
        // 200 ms later.
        assertNull(activity.startupView);
        idle(200);
        assertNotNull(LaunchAdActivity.getTopAdHandler(activity));
        // Puts the empty plaque list back for the tests that follow.
        PlaqueConfigManagerTest.request(200, "[]");
    }
}
