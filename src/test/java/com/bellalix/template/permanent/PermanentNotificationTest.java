/*
 * Tests the ongoing notification kept by PermanentNotification.instance: the layout posted for the
 * days since first use, the server-chosen layouts on the first day, the cool-down and wait in
 * start, the main screen's refresh and the post when the app goes to the background, and the close
 * button's hold-back. Each test marks the app as in the background by writing utilcode's lifecycle
 * singleton through reflection, and clears it afterwards. The day is chosen by the first-use time
 * written to PrefsStore, posted notifications are read from Robolectric's notification manager by
 * ID, and shown inflates their remote views so clicks can be tried.
 */
package com.bellalix.template.permanent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellalix.template.R;
import com.bellalix.template.module.launch.LaunchActivity;
import com.bellalix.template.module.main.MainActivity;
import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import unnamed.AppStateUtil;
import unnamed.DeviceStateChecker;
import unnamed.LocalServer;
import unnamed.PrefsStore;
import unnamed.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class PermanentNotificationTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Application app;
    private ShadowNotificationManager notifications;
    /**
     * One instance used across every test; the static start and attachLifecycle calls are
     * exercised alongside it.
     */
    private final PermanentNotification permanent = PermanentNotification.instance;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        inBackground(true);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        inBackground(false);
    }

    /** The app's foreground state as utilcode tracks it from the screens' lifecycle (the notification is for an app in the background). */
    private static void inBackground(boolean background) {
        // Writes the flag field directly, since the singleton is reached only through reflection.
        ReflectionHelpers.setField(lifecycle(), "mIsBackground", background);
    }

    private static Object lifecycle() {
        return ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                PermanentNotificationTest.class.getClassLoader(), "com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE");
    }

    private void useForDays(int days) {
        // Day 1 is the first-use day itself: for 3 days the first use is set 2 × 86,400,000 ms
        // before now, and for 1 day it is now.
        PrefsStore.putLong(DeviceStateChecker.KEY_FIRST_USE_TIME, System.currentTimeMillis() - (days - 1) * DAY);
    }

    private Notification posted() {
        return notifications.getNotification(PermanentNotification.NOTIFICATION_ID);
    }

    private View shown() {
        // Inflating into a FrameLayout parent gives real views whose click actions can be
        // performed.
        return posted().contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void theMainScreenRefreshesItAndTheAppGoingToTheBackgroundPostsIt() {
        useForDays(3);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        // Creating the main screen alone posts the day-3 layout.
        assertEquals(R.layout.layout_traffic_notification_day3, posted().contentView.getLayoutId());
        permanent.cancelNotification(app);

        // A foreground count of 0 lets the following start and stop be counted as the app entering
        // and then leaving the foreground.
        ReflectionHelpers.setField(lifecycle(), "mForegroundCount", 0);
        main.start().resume();
        // Resuming the main screen posts nothing.
        assertNull(posted());
        PrefsUtil.putLong(PermanentNotification.STEP_TIME_KEY, 0L); // the main screen stamped it: the keys are one
        main.pause().stop(); // the manifest's channel lets it through
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS); // 30 s since the last local notification
        assertEquals(R.layout.layout_traffic_notification_day3, posted().contentView.getLayoutId());
    }

    @Test
    public void layoutFollowsDaysOfUse() {
        // Day 20 still maps to the day-9 layout, so day 9 and every later day tried here share it.
        int[] days = {3, 5, 7, 9, 20};
        int[] layouts = {R.layout.layout_traffic_notification_day3, R.layout.layout_traffic_notification_day5,
                R.layout.layout_traffic_notification_day7, R.layout.layout_traffic_notification_day9,
                R.layout.layout_traffic_notification_day9};
        for (int i = 0; i < days.length; i++) {
            useForDays(days[i]);
            permanent.refreshWithPermission(app);
            assertEquals("day " + days[i], layouts[i], posted().contentView.getLayoutId());
            // Every layout is posted with the ongoing flag set.
            assertTrue((posted().flags & Notification.FLAG_ONGOING_EVENT) != 0);
        }
        shown().findViewById(R.id.layout_notification).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        // Only the new-task and clear-task bits are masked out and compared, so other flags on the
        // intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void newUserAsksTheServer() throws Exception {
        // On the first day of use the layout depends on the server's answer.
        useForDays(1);
        try (LocalServer server = new LocalServer()) {
            server.answer(200, "{\"newUserProcess\":true,\"amount\":3.5}");
            permanent.refreshWithPermission(app);
            // Waits because the post happens only after the server answers.
            LocalServer.await(() -> posted() != null);
            assertEquals(R.layout.layout_step_notification_new_people, posted().contentView.getLayoutId());

            // a user past the new-user steps sees the amount the server gives
            server.answer(200, "{\"newUserProcess\":false,\"amount\":12.5}");
            permanent.refreshWithPermission(app);
            LocalServer.await(() -> posted().contentView.getLayoutId() == R.layout.layout_traffic_notification);
            // A user no longer in the new-user steps sees the server's 12.5 in the withdraw count.
            assertEquals("12.5", ((TextView) shown().findViewById(R.id.tv_withdraw_count)).getText().toString());

            // Cancelled first, so a null afterwards shows the failed answer posted nothing.
            permanent.cancelNotification(app);
            server.answer(500, "");
            permanent.refreshWithPermission(app);
            LocalServer.settle();
            // Three refreshes made three requests, the last failing.
            assertEquals(3, server.served.get());
            assertNull(posted());
        }
    }

    @Test
    public void startKeepsItsCoolDownAndWaitsForTheLocalPushCountDown() {
        useForDays(3);
        // The first start posts at once.
        PermanentNotification.start(app);
        assertNotNull(posted());
        permanent.cancelNotification(app);
        assertNull(posted());

        // A second start right after falls within the cool-down and posts nothing.
        PermanentNotification.start(app);
        assertNull(posted());

        // the 10 s cool-down is over, but another local notification went out less than 30 s ago
        PrefsUtil.putLong(PermanentNotification.STEP_TIME_KEY, System.currentTimeMillis() - 11_000L);
        PermanentNotification.start(app);
        assertNull(posted());
        // Once 30 seconds of looper time pass, the held post goes out.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNotNull(posted());
    }

    @Test
    public void closeButtonCancelsAndHoldsTheNotificationBack() {
        useForDays(5);
        permanent.refreshWithPermission(app);
        // The close button starts an activity, which is then created from that intent to act on
        // the close.
        shown().findViewById(R.id.iv_close).performClick();
        Intent close = shadowOf(app).getNextStartedActivity();
        ActivityController<NotifyTransplantActivity> screen = Robolectric.buildActivity(NotifyTransplantActivity.class, close).create();
        assertNull(posted());
        // Creating the close activity cancels the notification and finishes the activity.
        assertTrue(screen.get().isFinishing());

        // While the close activity is still alive, attachLifecycle does not post again; once it is
        // destroyed, the day-5 layout returns.
        PermanentNotification.attachLifecycle(app, () -> null);
        assertNull(posted());
        screen.destroy();
        PermanentNotification.attachLifecycle(app, () -> null);
        assertEquals(R.layout.layout_traffic_notification_day5, posted().contentView.getLayoutId());

        // a restricted app gets none
        permanent.cancelNotification(app);
        PrefsStore.putBoolean(AppStateUtil.KEY_RESTRICTED, true);
        // The refresh stamp is reset to 0, so only the restricted flag can be what holds the post
        // back.
        PrefsUtil.putLong(PermanentNotification.REFRESH_TIME_KEY, 0L);
        PermanentNotification.attachLifecycle(app, () -> null);
        assertNull(posted());
    }
}
