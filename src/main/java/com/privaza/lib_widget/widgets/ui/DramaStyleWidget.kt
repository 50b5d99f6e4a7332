/*
 * Renders a home-screen widget whose layout and tap targets depend on app and device state checks.
 * The system's update broadcasts reach onUpdate, while onReceive handles two extra actions by
 * pushing fresh views to every instance of this provider through updateWidget. Both paths build
 * their views in buildViews. It picks either the style2 layout with one randomly coded launch
 * intent, or the audit layout whose clicks bindClickIntents wires with fixed request codes.
 * onEnabled and onDisabled report the first instance added and the last removed to EventTracker,
 * each carrying the current value of buildLaunchParam.
 */
package com.privaza.lib_widget.widgets.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.privaza.lib_widget.R
import com.privaza.lib_widget.utils.Rom

import unnamed.ActivityRouter
import unnamed.AppStateUtil
import unnamed.DeviceStateChecker
import unnamed.EventTracker
import unnamed.TextLookup
import unnamed.WidgetRefresher

class DramaStyleWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Calling super first lets AppWidgetProvider dispatch the standard widget broadcasts to
        // onUpdate, onEnabled, onDisabled and onDeleted; the custom actions below are matched
        // afterwards on the same intent.
        super.onReceive(context, intent)
        // A null intent or an unrecognised action falls through to else, which leaves the widget
        // as it is.
        when (intent?.action) {
            ACTION_UPDATE_DRAMA -> {
                // The int extra defaults to 0 when the sender did not supply it.
                val view = intent.getIntExtra(TextLookup.lookupText(""), 0)
                TextLookup.lookupText("") + view
                // Both custom actions end in the same full rebuild, so the widget looks the same
                // whichever one arrives.
                updateWidget(context)
            }
            ACTION_REFRESH -> {
                TextLookup.lookupText("")
                updateWidget(context)
            }
            else -> {
                TextLookup.lookupText("")
            }
        }
    }

    private fun updateWidget(context: Context) {
        val views = buildViews(context)
        // Addressing the provider by ComponentName gives every placed instance the same
        // RemoteViews in one call, whereas onUpdate goes id by id.
        val thisWidget = ComponentName(context, DramaStyleWidget::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(thisWidget, views)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        TextLookup.lookupText("")
        // A null id array skips the loop and a null manager skips each update, so neither throws;
        // every id gets freshly built views.
        appWidgetIds?.forEach { appWidgetId ->
            TextLookup.lookupText("") + appWidgetId
            val views = buildViews(context)
            appWidgetManager?.updateAppWidget(appWidgetId, views)
        }
    }


    private fun buildViews(context: Context): RemoteViews {
        TextLookup.lookupText("") + (AppStateUtil.isRestricted() || AppStateUtil.isDisabled() || AppStateUtil.keyword().isNullOrEmpty())
        // The style2 branch needs all three: isSupported false, not disabled, and a keyword that
        // is neither null nor empty. Any other combination shows the audit layout; for example,
        // isSupported false, isDisabled false and an empty keyword give the audit layout.
        // isRestricted is not part of this test, so with isRestricted true and the rest as for
        // style2, style2 is shown while buildLaunchParam returns its first value.
        return if (!DeviceStateChecker.instance.isSupported()
            && !AppStateUtil.isDisabled() && !AppStateUtil.keyword().isNullOrEmpty()
        ) {
            TextLookup.lookupText("")
            val views = RemoteViews(context.packageName, R.layout.layout_widget_style2)
            val intent =
                Intent(context, ActivityRouter.instance.provider()?.activityClass()).apply {
                    action = TextLookup.lookupText("")
                    // CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK is needed
                    // to start an activity from outside an activity context.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(TextLookup.lookupText(""), buildLaunchParam())
                }
            // A random code in 2..100 inclusive keys the PendingIntent; with FLAG_UPDATE_CURRENT,
            // a later request whose code and intent match an existing one overwrites that one's
            // extras instead of creating another.
            val requestCode = (2..100).random()
            // The hook receives the same context, code, intent and flags that getActivity gets, so
            // these arguments must be changed together.
            PushAutoTrackHelper.hookIntentGetActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val pendingIntent =
                PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.root, pendingIntent)
            views
        } else {
            TextLookup.lookupText("")
            val views = RemoteViews(context.packageName, R.layout.layout_widget_style_audit)
            // The audit layout takes its click handling from bindClickIntents instead of the
            // random-code intent used above.
            bindClickIntents(context, views)
            views
        }
    }


    private fun bindClickIntents(context: Context, views: RemoteViews) {
        val defaultIntent = buildIntent(context)
        // Codes 91 and then 92 are fixed, so each rebuild of the audit layout updates the same two
        // PendingIntents in place.
        var requestCode = REQUEST_CODE_PRIMARY
        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            requestCode,
            defaultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val defaultPendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            defaultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        PushAutoTrackHelper.hookPendingIntentGetActivity(
            defaultPendingIntent,
            context,
            requestCode,
            defaultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.root, defaultPendingIntent)


        // This second intent carries the launch param but sets no action and no flags, unlike
        // defaultIntent.
        val launchIntent = Intent(context, ActivityRouter.instance.provider()?.activityClass())
        launchIntent.putExtra(TextLookup.lookupText(""), buildLaunchParam())
        requestCode += 1
        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            requestCode,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val launchPendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            launchPendingIntent,
            context,
            requestCode,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Both PendingIntents target R.id.root; RemoteViews applies its actions in order, so this
        // later binding is the one a tap on root fires.
        views.setOnClickPendingIntent(R.id.root, launchPendingIntent)
    }

    private fun buildIntent(context: Context): Intent {
        // The target class comes from ActivityRouter's provider through a safe call, so a null
        // provider yields a null class.
        return Intent(context, ActivityRouter.instance.provider()?.activityClass()).apply {
            putExtra(TextLookup.lookupText(""), buildLaunchParam())
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        TextLookup.lookupText("")
        // onEnabled runs when the first instance is placed. Both branches send a seven-argument
        // event; only the non-SPM branch may also call WidgetRefresher, when either refresh ROM
        // check passes.
        val isSPM = Rom.instance.isSpm()
        if (isSPM) {
            EventTracker.track(
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                buildLaunchParam(),
                TextLookup.lookupText(""),
                TextLookup.lookupText("")
            )
        } else {
            EventTracker.track(
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                buildLaunchParam(),
                TextLookup.lookupText(""),
                TextLookup.lookupText("")
            )
            if (Rom.instance.isPrimaryRefreshRom() || Rom.instance.isSecondaryRefreshRom()) {
                WidgetRefresher.refresh()
            }
        }
    }


    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        TextLookup.lookupText("")
        val isSPM = Rom.instance.isSpm()
        // onDisabled runs when the last instance is removed; on SPM a five-argument event goes out
        // before the seven-argument event that every path sends.
        if (isSPM) {
            EventTracker.track(
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                buildLaunchParam(),
                TextLookup.lookupText(""),
                TextLookup.lookupText("")
            )
        }
        EventTracker.track(
            TextLookup.lookupText(""),
            TextLookup.lookupText(""),
            TextLookup.lookupText(""),
            TextLookup.lookupText(""),
            buildLaunchParam(),
            TextLookup.lookupText(""),
            TextLookup.lookupText("")
        )
    }


    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    companion object {
        /**
         * This is the first of two consecutive request codes used by bindClickIntents; the second
         * is 92.
         */
        private const val REQUEST_CODE_PRIMARY = 91


        private const val TIMEOUT_MS = 8_000
        private val TAG = TextLookup.lookupText("")
        private val ACTION_UPDATE_DRAMA =
            TextLookup.lookupText("")
        @JvmField
        val ACTION_REFRESH =
            TextLookup.lookupText("")

        private var cachedWidgetId: Int = -1

        /**
         * Returns the first lookup when the app is restricted or disabled, or its keyword is null
         * or empty, and the second otherwise. It is evaluated on each call, so views and events
         * built at different times can carry different values.
         */
        fun buildLaunchParam(): String {

            return if (AppStateUtil.isRestricted() || AppStateUtil.isDisabled() || AppStateUtil.keyword().isNullOrEmpty()) {
                TextLookup.lookupText("")
            } else {
                TextLookup.lookupText("")
            }
        }
    }
}
