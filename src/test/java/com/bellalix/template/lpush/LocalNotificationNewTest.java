/*
 * Tests how launch notifications are built and posted, and how the click and dismiss intents are
 * read. setUp wires the application into Utils and AppHolder and grabs the shadow notification
 * manager. postedLayout can then read back what buildLaunchNotification actually posted.
 * PrefsStore flags and the package's versionCode act as gates, and each gate is tested alone. The
 * click, drama and extras checks read the intents saved inside the built PendingIntents.
 */
package com.bellalix.template.lpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bellalix.template.R;
import com.bellalix.template.module.launch.LaunchActivity;
import com.bellalix.template.module.newuser.bean.DramaConfigBean;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

import unnamed.AppHolder;
import unnamed.AppStateUtil;
import unnamed.PrefsStore;
import unnamed.TextLookup;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationNewTest {

    /** The key of the launch notification's style counter, of the plaque mode, of the extras: all hidden, all "". */
    private static final String HIDDEN_KEY = TextLookup.lookupText("");

    /**
     * Set fresh in each setUp, so no state carries over between tests through these fields.
     */
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppHolder.getInstance().attach(app);
        // The shadow lets the tests read posted notifications back by tag and id.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private int postedLayout() {
        // Looks up the notification under the tag and id the builder posts with; if nothing was
        // posted this lookup gives null and the call throws.
        return notifications.getNotification(LocalNotificationNew.NOTIFY_TAG, LocalNotificationNew.NOTIFY_ID).contentView.getLayoutId();
    }

    @Test
    public void launchNotificationTakesTheNextStyle() {
        // the last show time is written under the counter's (hidden) key at each post, so the
        // counter starts again from 1 each time: the styles go 1, 2, 2, ...
        int[] layouts = {R.layout.new_notify_oppo_stype1, R.layout.new_notify_oppo_stype2, R.layout.new_notify_oppo_stype2};
        Notification built = null;
        // Each pass checks the built notification and the posted one use the same layout.
        for (int layout : layouts) {
            built = LocalNotificationNew.buildLaunchNotification(app);
            assertEquals(layout, built.contentView.getLayoutId());
            assertEquals(layout, postedLayout());
            // the counter moves a second after the post
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The last built notification's contentIntent is opened up to check where a click leads.
        Intent click = shadowOf(built.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), click.getComponent().getClassName());
        assertEquals(1, LocalNotificationNew.getStyleFromIntent(click));
    }

    @Test
    public void launchNotificationGates() {
        // Each gate is switched on alone and reset before the next, so every null result is owed
        // to one gate.
        PrefsStore.putBoolean(AppStateUtil.KEY_SPECIAL_DEVICE, true);
        assertNull(LocalNotificationNew.buildLaunchNotification(app));
        PrefsStore.putBoolean(AppStateUtil.KEY_SPECIAL_DEVICE, false);
        PrefsStore.putBoolean(AppStateUtil.KEY_BLOCKED_DEVICE, true);
        assertNull(LocalNotificationNew.buildLaunchNotification(app));
        PrefsStore.putBoolean(AppStateUtil.KEY_BLOCKED_DEVICE, false);
        PrefsStore.putInt(HIDDEN_KEY, 2402);
        assertNull(LocalNotificationNew.buildLaunchNotification(app));
        PrefsStore.putInt(HIDDEN_KEY, 1);
        // With the stored value back at 1, only the package versionCode set to 104 differs, and
        // that alone makes the build return null.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 104;
        assertNull(LocalNotificationNew.buildLaunchNotification(app));
        // None of the gated calls posted anything.
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void clickAndDismissExtras() {
        Intent tapped = new Intent().putExtra(HIDDEN_KEY, true);
        // The same extra makes the intent read as both a click and a dismiss.
        assertTrue(LocalNotificationNew.isFromNotifyClick(tapped));
        assertTrue(LocalNotificationNew.isFromNotifyDismiss(tapped));
        // A null intent is answered with false rather than an exception.
        assertFalse(LocalNotificationNew.isFromNotifyClick(null));
        assertFalse(LocalNotificationNew.isFromNotifyDismiss(new Intent()));

        // An intent without the style extra falls back to STYLE_TYPE_5.
        assertEquals(LocalNotificationNew.STYLE_TYPE_5, LocalNotificationNew.getStyleFromIntent(new Intent()));
        Intent click = shadowOf(LocalNotificationNew.createClickPendingIntent(3, 3)).getSavedIntent();
        assertEquals(3, LocalNotificationNew.getStyleFromIntent(click));
        // The drama intent carries style 2, its second argument.
        Intent dramaClick = shadowOf(LocalNotificationNew.createDramaPendingIntent(new DramaConfigBean.Drama(), 2, 7)).getSavedIntent();
        assertEquals(2, LocalNotificationNew.getStyleFromIntent(dramaClick));
    }
}
