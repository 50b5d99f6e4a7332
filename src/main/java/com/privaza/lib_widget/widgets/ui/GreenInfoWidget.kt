/*
 * Renders a second home-screen widget that uses the same state-driven choice between a branded
 * layout and the audit layout. onUpdate builds separate views for each id through buildViews. That
 * method either wires one randomly coded launch intent onto layout_widget_style3 or passes the
 * audit layout to bindClickIntents for two fixed-code intents. Unlike DramaStyleWidget, it adds no
 * custom broadcast actions, and getLaunchParam returns one lookup whatever the app state.
 * onEnabled and onDisabled send EventTracker events on the first placement and the last removal.
 */
package com.privaza.lib_widget.widgets.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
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

class GreenInfoWidget : AppWidgetProvider() {

    private val actionUrl = TextLookup.lookupText("")

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Parameters are non-null here, so the loop runs directly; each id receives its own newly
        // built RemoteViews.
        for (appWidgetId in appWidgetIds) {
            TextLookup.lookupText("") + appWidgetId
            val views = buildViews(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun buildViews(context: Context): RemoteViews {
        TextLookup.lookupText("") + (AppStateUtil.isRestricted() || AppStateUtil.isDisabled() || AppStateUtil.keyword().isNullOrEmpty())
        // This is the same three-part test as DramaStyleWidget.buildViews: style3 needs
        // isSupported false, not disabled and a non-empty keyword. For example, a null keyword
        // sends even an enabled device with isSupported false to the audit layout.
        return if (!DeviceStateChecker.instance.isSupported() && !AppStateUtil.isDisabled()&& !AppStateUtil.keyword().isNullOrEmpty()) {
            TextLookup.lookupText("")
            val views = RemoteViews(context.packageName, R.layout.layout_widget_style3)
            val intent =
                Intent(context, ActivityRouter.instance.provider()?.activityClass()).apply {
                    action = TextLookup.lookupText("")
                    // CLEAR_TASK needs NEW_TASK to take effect, and NEW_TASK is required when
                    // starting an activity from a non-activity context.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(TextLookup.lookupText(""), getLaunchParam())
                }
            // The random code in 2..100 inclusive keys the PendingIntent; FLAG_UPDATE_CURRENT
            // makes a matching earlier one take these extras.
            val requestCode = (2..100).random()
            // The hooks get exactly the code, intent and flags passed to getActivity, so these
            // must stay in step.
            PushAutoTrackHelper.hookIntentGetActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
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
            // The audit layout gets its tap targets from bindClickIntents, not from the
            // random-code intent above.
            bindClickIntents(context, views)
            views
        }
    }

    private fun buildIntent(context: Context): Intent {
        // The activity class comes from ActivityRouter's provider via a safe call, so a null
        // provider yields a null class.
        return Intent(context, ActivityRouter.instance.provider()?.activityClass()).apply {
            putExtra(TextLookup.lookupText(""), getLaunchParam())
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    private fun bindClickIntents(context: Context, views: RemoteViews) {
        val defaultIntent = buildIntent(context)
        // The fixed codes 91 and 92 mean each rebuild updates the same two PendingIntents rather
        // than adding new ones.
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


        // The launch intent carries the param but no action or flags, unlike defaultIntent.
        val launchIntent = Intent(context, ActivityRouter.instance.provider()?.activityClass())
        launchIntent.putExtra(TextLookup.lookupText(""), getLaunchParam())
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
        // RemoteViews applies actions in order, so this later binding on R.id.root replaces the
        // default one for taps.
        views.setOnClickPendingIntent(R.id.root, launchPendingIntent)
    }


    /**
     * Unlike DramaStyleWidget.buildLaunchParam, this ignores app state, so the audit and style3
     * layouts and both lifecycle events carry the same value.
     */
    fun getLaunchParam(): String {
        return TextLookup.lookupText("")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        TextLookup.lookupText("")
        // Both branches send a seven-argument event; only the non-SPM branch may also refresh
        // widgets, when a refresh ROM check passes.
        val isSPM = Rom.instance.isSpm()
        if (isSPM) {
            EventTracker.track(
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                getLaunchParam(),
                TextLookup.lookupText(""),
                TextLookup.lookupText("")
            )
        } else {
            EventTracker.track(
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                getLaunchParam(),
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
        // On SPM a five-argument event precedes the seven-argument event that is sent on every
        // path.
        val isSPM = Rom.instance.isSpm()
        if (isSPM) {
            EventTracker.track(
                TextLookup.lookupText(""),
                TextLookup.lookupText(""),
                getLaunchParam(),
                TextLookup.lookupText(""),
                TextLookup.lookupText("")
            )
        }
        EventTracker.track(
            TextLookup.lookupText(""),
            TextLookup.lookupText(""),
            TextLookup.lookupText(""),
            TextLookup.lookupText(""),
            getLaunchParam(),
            TextLookup.lookupText(""),
            TextLookup.lookupText("")
        )
    }


    companion object {
        /**
         * This starts the pair of request codes that bindClickIntents uses; the second is 92.
         */
        private const val REQUEST_CODE_PRIMARY = 91
    }

}
