/*
 * Checks three in-app widget providers whose layout depends on PrefsStore flags: with the
 * conditions met they show their style layout, otherwise the audit layout. A shadow lets updates
 * addressed to a provider reach its placed widgets, and setUp registers a plain Activity as the
 * app's MAIN/INFO activity for clicks to open. Each test places widgets, changes preferences and
 * reads the layout each widget ended up with. The pending intents made along the way are checked
 * for immutability, and a refresh broadcast is checked to redraw with the saved money.
 */
package com.privaza.lib_widget.widgets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.privaza.lib_widget.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import unnamed.AppStateUtil;
import unnamed.DeviceStateChecker;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = InAppWidgetsTest.ProviderWideUpdates.class)
public class InAppWidgetsTest {

    /** Robolectric drops an update addressed to a provider: here it reaches each of the provider's widgets. */
    @Implements(AppWidgetManager.class)
    public static class ProviderWideUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds gives the ids placed for this provider, and the int[] overload
            // updates each of them.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * The fallback layout expected whenever a widget's conditions are not met.
     */
    private static final int AUDIT = R.layout.layout_widget_style_audit;

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        Utils.init(app);
        // LaunchActivity is not built yet: the app opens on a plain activity declared as its MAIN/INFO one
        ComponentName launcher = new ComponentName(app, Activity.class);
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // Registers the activity and its MAIN/INFO filter so a click has an activity to resolve
        // and start; the click test expects this class.
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_INFO);
        packageManager.addIntentFilterForActivity(launcher, filter);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /**
     * Reads which layout the widget's last update inflated.
     */
    private int layoutOf(int widgetId) {
        return widgets.getViewFor(widgetId).getSourceLayoutResId();
    }

    private int place(Class<? extends AppWidgetProvider> provider) {
        // Every widget starts with the green message layout, so seeing the audit or a style layout
        // proves the provider's own update ran.
        return widgets.createWidget(provider, R.layout.layout_out_widget_green_message);
    }

    /** Asserts that every pending intent made so far is immutable, as Android 12 requires a mutability flag. */
    private void assertPendingIntentsImmutable(int forbiddenFlags) {
        // Robolectric's static record of each PendingIntent made in the test; more than one must
        // exist so the loop checks something real.
        List<PendingIntent> made = ReflectionHelpers.getStaticField(ShadowPendingIntent.class, "createdIntents");
        assertTrue(made.size() > 1);
        for (PendingIntent intent : made) {
            assertTrue(shadowOf(intent).isImmutable());
            assertEquals(0, shadowOf(intent).getFlags() & forbiddenFlags);
        }
    }

    @Test
    public void greenInfoAndDramaStyleShowTheirStyleOnlyWithAKeywordOnAnUnflaggedDevice() {
        Object[][] cases = {{GreenInfoWidget.class, R.layout.layout_widget_style3}, {DramaStyleWidget.class, R.layout.layout_widget_style2}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) c[0];
            // Each case starts without a keyword, which gives the audit layout.
            PrefsStore.putString(AppStateUtil.KEY_KEYWORD, "");
            assertEquals(AUDIT, layoutOf(place(provider)));

            // With a keyword set the provider shows its style layout and a working click.
            PrefsStore.putString(AppStateUtil.KEY_KEYWORD, "drama");
            int id = place(provider);
            assertEquals((int) c[1], layoutOf(id));
            // The click should open the activity registered in setUp; the looper is idled first so
            // posted work runs.
            widgets.getViewFor(id).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // KEY_DISABLED or KEY_SUPPORTED set on its own brings back the audit layout; each is
            // cleared before the next check so only one holds at a time.
            PrefsStore.putBoolean(AppStateUtil.KEY_DISABLED, true);
            assertEquals(AUDIT, layoutOf(place(provider)));
            PrefsStore.putBoolean(AppStateUtil.KEY_DISABLED, false);
            PrefsStore.putBoolean(DeviceStateChecker.KEY_SUPPORTED, true);
            assertEquals(AUDIT, layoutOf(place(provider)));
            // Both flags end false, so the next case starts from the same state.
            PrefsStore.putBoolean(DeviceStateChecker.KEY_SUPPORTED, false);
        }
        assertPendingIntentsImmutable(PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Test
    public void withDrawProgressShowsTheAuditLayoutWithoutAUserOrWhenAuditing() {
        // No user id yet: audit layout.
        assertEquals(AUDIT, layoutOf(place(WithDrawProgressWidget.class)));
        PrefsStore.putString(AppStateUtil.KEY_USER_ID, "u1");
        assertEquals(R.layout.layout_widget_style1, layoutOf(place(WithDrawProgressWidget.class)));
        // A user id is not enough on its own: audit mode, or the device's KEY_SHOW_AUDIT flag,
        // each bring the audit layout back.
        PrefsStore.putBoolean(AppStateUtil.KEY_AUDIT_MODE, true);
        assertEquals(AUDIT, layoutOf(place(WithDrawProgressWidget.class)));
        PrefsStore.putBoolean(AppStateUtil.KEY_AUDIT_MODE, false);
        PrefsStore.putBoolean(DeviceStateChecker.KEY_SHOW_AUDIT, true);
        assertEquals(AUDIT, layoutOf(place(WithDrawProgressWidget.class)));
        // 0 as the mask checks immutability alone.
        assertPendingIntentsImmutable(0);
    }

    @Test
    public void dramaStyleAndWithDrawProgressRefreshOnTheirBroadcastWithTheSavedMoney() {
        // Both widgets are placed before any condition holds, so they start on the audit layout.
        int drama = place(DramaStyleWidget.class);
        int withdraw = place(WithDrawProgressWidget.class);
        assertEquals(AUDIT, layoutOf(drama));
        assertEquals(AUDIT, layoutOf(withdraw));

        PrefsStore.putString(AppStateUtil.KEY_KEYWORD, "drama");
        PrefsStore.putString(AppStateUtil.KEY_USER_ID, "u1");
        // the money's key is a hidden string (""); saved after the widgets' enabling, which writes a flag under "" too
        PrefsStore.putString("", "12.5");
        // Explicit broadcasts to each provider with its refresh action; idling delivers them, and
        // each provider redraws from the preferences saved just above.
        app.sendBroadcast(new Intent(app, DramaStyleWidget.class).setAction(DramaStyleWidget.ACTION_REFRESH));
        app.sendBroadcast(new Intent(app, WithDrawProgressWidget.class).setAction(WithDrawProgressWidget.ACTION_REFRESH));
        ShadowLooper.idleMainLooper();

        assertEquals(R.layout.layout_widget_style2, layoutOf(drama));
        View view = widgets.getViewFor(withdraw);
        assertEquals(R.layout.layout_widget_style1, view.getSourceLayoutResId());
        // The withdraw widget writes the saved money string, as stored, into tv_money.
        assertEquals("12.5", ((TextView) view.findViewById(R.id.tv_money)).getText().toString());
    }
}
