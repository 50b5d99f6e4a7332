/*
 * Checks four home-screen widget providers against a table of provider class, expected layout and
 * shortcut type. One test places each widget with a foreign layout, then expects the provider's
 * update to swap in its own layout and a click to start the launch activity carrying the shortcut
 * type's name. The other calls onEnabled and onDisabled directly and counts the EventTracker log
 * lines each writes.
 */
package com.privaza.lib_widget.outwidget.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.privaza.lib_widget.R;
import com.tools.base.shortcut.ShortcutType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class OutWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each row is provider class, layout resource, ShortcutType; the tests cast the cells back by
     * position, so that order must be kept.
     */
    private final Object[][] widgets = {
            {WechatRedPacketWidget.class, R.layout.layout_out_widget_wechat_redpacket, ShortcutType.OUT_WIDGET_WECHAT_RED_PACKET},
            {OrangeDramaWidget.class, R.layout.layout_out_widget_orange_drama, ShortcutType.OUT_WIDGET_ORANGE_DRAMA},
            {GreenMessageWidget.class, R.layout.layout_out_widget_green_message, ShortcutType.OUT_WIDGET_GREEN_MESSAGE},
            {NewUserRedPacketWidget.class, R.layout.layout_out_widget_new_user_redpacket, ShortcutType.OUT_NEW_USER_RED_PACKET},
    };

    @Before
    public void setUp() {
        // Initialises the utility library with this test's application before any provider runs.
        Utils.init(app);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void updateSetsTheLayoutAndAClickThatOpensTheAppOnItsShortcutType() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        for (Object[] widget : widgets) {
            // placed with another layout: the update sets the widget's own
            int id = manager.createWidget((Class<? extends AppWidgetProvider>) widget[0], R.layout.layout_widget_style_audit);
            View view = manager.getViewFor(id);
            // The provider class is the message, so a failure names the row it came from.
            assertEquals(widget[0].toString(), (int) widget[1], view.getSourceLayoutResId());

            view.performClick();
            // Runs any work the click posted to the main looper before the started activity is
            // read.
            ShadowLooper.idleMainLooper();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals("com.bellalix.template.module.launch.LaunchActivity", opened.getComponent().getClassName());
            assertEquals(((ShortcutType) widget[2]).name(), opened.getStringExtra("shortcut_type"));
        }
    }

    @Test
    public void enableStoresItsFlagAndReportsAndDisableReports() throws Exception {
        for (Object[] widget : widgets) {
            // Providers are built by reflection and called directly, with no widget placed, so
            // only the enable and disable callbacks run.
            AppWidgetProvider provider = (AppWidgetProvider) ((Class<?>) widget[0]).newInstance();
            // The flag is reset and the log cleared for each row, so every widget's checks start
            // from false and zero and a flag left by the previous row cannot pass the check.
            PrefsStore.putBoolean("", false);
            ShadowLog.clear();
            provider.onEnabled(app);
            assertTrue(PrefsStore.getBoolean("", false));
            assertEquals(1, ShadowLog.getLogsForTag("EventTracker").size());
            provider.onDisabled(app);
            // Disabling adds exactly one more EventTracker entry to the one written on enabling.
            assertEquals(2, ShadowLog.getLogsForTag("EventTracker").size());
        }
    }
}
