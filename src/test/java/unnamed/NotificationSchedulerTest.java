/*
 * Tests NotificationScheduler under Robolectric. It checks that a refresh posts no more than
 * dailyLimit notifications, and that each of several conditions stops a post. It also checks that
 * the app's start runs a timer plus screen-on and date-change triggers, and that cancelAll
 * silences all of them. setUp puts every condition in its passing state, and tearDown restores the
 * scheduler's static fields so that the next test starts from the same values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {

    private Application app;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppHolder.getInstance().attach(app);
        // A non-empty user id is one of the conditions; the last row of the gate test empties it
        // and sets it back to "u1".
        PrefsStore.putString(AppStateUtil.KEY_USER_ID, "u1");
        // The permission is granted so that the permission gate passes unless a test denies it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
        NotificationScheduler.setActive(true);
    }

    @After
    public void tearDown() {
        // cancelAll stops the timer and the broadcast triggers; the last test shows that nothing
        // posts after it.
        NotificationScheduler.cancelAll();
        // Tests raise the limit and turn enabled off, and sendsUpToTheDailyLimit relies on a limit
        // of 1.
        NotificationScheduler.dailyLimit = 1;
        NotificationScheduler.enabled = true;
    }

    /** How many notifications a refresh posted (each is cleared after counting). */
    private int refreshed() {
        NotificationScheduler.refresh(false);
        return sent();
    }

    private int sent() {
        int count = notifications.getAllNotifications().size();
        // Clearing the manager after counting makes each call see only the posts made since the
        // previous call. The scheduler keeps its own daily count, which this clearing does not
        // reset.
        manager.cancelAll();
        return count;
    }

    @Test
    public void sendsUpToTheDailyLimit() {
        // With a limit of 1, the first refresh posts and the second posts nothing. Raising the
        // limit to 2 allows exactly one more post, and then the count stops at 2.
        assertEquals(1, refreshed());
        assertEquals(0, refreshed());
        NotificationScheduler.dailyLimit = 2;
        assertEquals(1, refreshed());
        assertEquals(0, refreshed());
    }

    @Test
    public void eachGateHoldsTheNotificationBack() {
        // Each row pairs a runnable that closes one condition with one that opens it again, so
        // every row starts from setUp's passing state and tests its condition alone.
        Runnable[][] gates = {
                {() -> NotificationScheduler.enabled = false, () -> NotificationScheduler.enabled = true},
                {() -> PrefsStore.putString(ConfigChecker.KEY_PREFIX + TextLookup.lookupText(""), "off"),
                        () -> PrefsStore.putString(ConfigChecker.KEY_PREFIX + TextLookup.lookupText(""), "")},
                {() -> PrefsStore.putBoolean(AppStateUtil.KEY_AUDIT_MODE, true), () -> PrefsStore.putBoolean(AppStateUtil.KEY_AUDIT_MODE, false)},
                {() -> shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS),
                        () -> shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)},
                {() -> notifications.setNotificationsEnabled(false), () -> notifications.setNotificationsEnabled(true)},
                {() -> PrefsStore.putBoolean(AppStateUtil.KEY_BLOCKED_DEVICE, true), () -> PrefsStore.putBoolean(AppStateUtil.KEY_BLOCKED_DEVICE, false)},
                {() -> PrefsStore.putString(AppStateUtil.KEY_USER_ID, ""), () -> PrefsStore.putString(AppStateUtil.KEY_USER_ID, "u1")},
        };
        for (int i = 0; i < gates.length; i++) {
            gates[i][0].run();
            // The index in the message names the failing row.
            assertEquals("gate " + i, 0, refreshed());
            gates[i][1].run();
        }
        // With a limit of 1, this post shows that every row was reopened and that refreshes held
        // back by a closed condition did not use up the daily count.
        assertEquals(1, refreshed());
    }

    @Test
    public void theAppsStartRunsTheTimerAndTheScreenAndDayChangeTriggers() {
        // The limit is raised so that the cap never holds back the timer and broadcast posts
        // counted below.
        NotificationScheduler.dailyLimit = 10;
        // Running the pending main-looper tasks without advancing time fires only the timer's
        // first tick.
        ShadowLooper.idleMainLooper();
        assertEquals("the first tick only clears the flag", 0, sent());
        // Advancing 60 seconds lets the next tick run, and it posts one notification.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(1, sent());

        // Each broadcast causes one refresh, and each of those refreshes posts once.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent());
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent());

        // After cancelAll, neither broadcast nor a further 60 seconds may post anything.
        NotificationScheduler.cancelAll();
        NotificationScheduler.dailyLimit = 100; // room for more posts, which nothing may trigger now
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(notifications.getAllNotifications().isEmpty());
    }
}
