/*
 * Home-screen widget provider that draws one of two layouts: an audit style when the audit checks
 * pass or no user id is stored, otherwise a style showing a stored money value. Every tap target
 * opens the main activity with a launch-target extra. buildRemoteViews produces the layout.
 * onUpdate pushes it to each widget id, and updateWidget pushes it to every instance when
 * onReceive sees the custom update or refresh action. onEnabled and onDisabled store a flag and
 * report tracking events whose shape depends on the Rom checks.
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
import unnamed.PrefsStore
import unnamed.TextLookup
import unnamed.WidgetRefresher

class WithDrawProgressWidget : AppWidgetProvider() {

    companion object {
        private val ACTION_UPDATE_PROGRESS =
            TextLookup.lookupText("")
        /**
         * Public and exposed as a plain static field so Java callers can build the refresh
         * broadcast that onReceive matches.
         */
        @JvmField
        val ACTION_REFRESH =
            TextLookup.lookupText("")
        private val KEY_LAUNCH_TARGET =
            TextLookup.lookupText("")
        /**
         * Request code for the root tap in the audit layout; it stays fixed so FLAG_UPDATE_CURRENT
         * reuses one PendingIntent and only refreshes its extras.
         */
        private const val REQUEST_CODE_ROOT = 91
        private var lastWidgetId = -1
        private const val REFRESH_INTERVAL = 8 * 1000

        /**
         * Evaluated on each call, so the result follows the current app state. The first string is
         * chosen when any one check holds: restricted, audit mode, or a null or empty user id. A
         * null user id alone is enough, even when neither of the other checks is true.
         */
        fun getLaunchTarget(): String =
            when {
                AppStateUtil.isRestricted() ||
                        AppStateUtil.isAuditMode() ||
                        AppStateUtil.getUserId().isNullOrEmpty() ->
                    TextLookup.lookupText("")

                else -> TextLookup.lookupText("")

            }
    }

    /**
     * Called on every update path, so it rebuilds the RemoteViews from scratch each time instead
     * of patching an existing instance.
     */
    private fun buildRemoteViews(
        context: Context
    ): RemoteViews {
        val tag =
            TextLookup.lookupText("")

        val showIn =
            AppStateUtil.isRestricted() ||
                    AppStateUtil.isAuditMode() ||
                    AppStateUtil.getUserId().isNullOrEmpty()

        tag + showIn

        // 满足审核条件时使用审核样式，否则展示真实金额
        return if (
                DeviceStateChecker
                    .shouldShowAudit() ||
                AppStateUtil.isAuditMode() ||
                AppStateUtil.getUserId().isNullOrEmpty()
            ) {
                TextLookup.lookupText("")
                // This condition differs from getLaunchTarget: it uses
                // DeviceStateChecker.shouldShowAudit where that function uses isRestricted. A
                // state that is only restricted therefore gets the money layout, but still gets
                // the first launch-target string.
                RemoteViews(
                    context.packageName,
                    R.layout.layout_widget_style_audit
                ).apply {
                    bindClickIntents(context, this)
                }
            } else {
                TextLookup.lookupText("")
                RemoteViews(
                    context.packageName,
                    R.layout.layout_widget_style1
                ).apply {
                    // Unlike createLaunchIntent, this intent also carries an action, which becomes
                    // part of the intent's identity when PendingIntents are matched.
                    val intent = Intent(
                        context,
                        ActivityRouter.getProvider()?.getMainActivityClass()
                    ).apply {
                        action = TextLookup.lookupText("")
                        // NEW_TASK is required to start an activity from a widget context.
                        // CLEAR_TASK makes the main activity start in a fresh task.
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra(
                            TextLookup.lookupText(""),
                            getLaunchTarget()
                        )
                    }

                    // Falls back to 0.0 when the preference has never been written, so a new
                    // install shows "0.0".
                    val money = PrefsStore.getDouble(
                        TextLookup.lookupText(""),
                        0.0
                    )
                    // Double.toString applies no currency formatting: a stored 12.50 displays as
                    // "12.5", and 3.0 displays as "3.0".
                    setTextViewText(
                        R.id.tv_money,
                        money.toString()
                    )

                    // The range is inclusive, so the code is one of 99 values. FLAG_CANCEL_CURRENT
                    // cancels any earlier matching PendingIntent, so the new extras take effect.
                    val requestCode = (2..100).random()
                    // The same context, code, intent and flags go to both tracking hooks and to
                    // getActivity, so the hooks describe the PendingIntent that is actually
                    // created.
                    PushAutoTrackHelper.hookIntentGetActivity(
                        context,
                        requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // FLAG_IMMUTABLE satisfies the explicit mutability requirement that Android 12
                    // and later impose on PendingIntents.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    PushAutoTrackHelper.hookPendingIntentGetActivity(
                        pendingIntent, context,
                        requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    setOnClickPendingIntent(
                        R.id.root,
                        pendingIntent
                    )
                }
            }
    }

    /**
     * Updates every instance of this provider through its ComponentName, so it needs no widget
     * ids. That suits onReceive, where the custom broadcasts carry none.
     */
    private fun updateWidget(context: Context) {
        val views =
            buildRemoteViews(context)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName =
            ComponentName(context, WithDrawProgressWidget::class.java)

        appWidgetManager.updateAppWidget(componentName, views)
    }

    /**
     * Shared builder for the audit layout's root tap; it carries the same launch-target extra as
     * the money layout but has no action.
     */
    private fun createLaunchIntent(context: Context): Intent {
        return Intent(context, ActivityRouter.getProvider()?.getMainActivityClass()).apply {
            putExtra(
                TextLookup.lookupText(""),
                getLaunchTarget()
            )
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    /**
     * Builds two PendingIntents with distinct request codes, 91 and 92. Because the codes differ,
     * the system keeps them as separate PendingIntents and neither overwrites the other's extras.
     */
    private fun bindClickIntents(context: Context, views: RemoteViews) {

        val intent = createLaunchIntent(context)

        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            REQUEST_CODE_ROOT, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val pendingIntent = PendingIntent.getActivity(
            context, REQUEST_CODE_ROOT, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent, context,
            REQUEST_CODE_ROOT, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.root, pendingIntent)

        // This intent has no task flags, unlike the one from createLaunchIntent.
        val intentProgress =
            Intent(context, ActivityRouter.getProvider()?.getMainActivityClass()).apply {
                putExtra(
                    TextLookup.lookupText(""),
                    getLaunchTarget()
                )
            }

        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            92, intentProgress, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val progressPendingIntent = PendingIntent.getActivity(
            context, 92, intentProgress,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            progressPendingIntent, context,
            92, intentProgress, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        views.setOnClickPendingIntent(R.id.root, progressPendingIntent)
    }

    /**
     * The system supplies the ids here, and each id is updated on its own. A null id array updates
     * nothing.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(
            context,
            appWidgetManager,
            appWidgetIds
        )

        TextLookup.lookupText("")
        appWidgetIds?.forEach { widgetId ->
            TextLookup.lookupText("") + widgetId

            val views =
                buildRemoteViews(context)

            // With a null manager the views are still built but never applied.
            if (appWidgetManager != null) {
                appWidgetManager.updateAppWidget(
                    widgetId,
                    views
                )
            }
        }
    }

    /**
     * The framework calls this when the first instance of the widget is placed.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        TextLookup.lookupText("")
        // The flag is written before tracking, so it is stored even if the tracking call fails.
        PrefsStore.putBoolean(
            TextLookup.lookupText(""),
            true
        )

        // Both branches send the same argument shape; only the non-primary branch can also trigger
        // WidgetRefresher.refresh().
        if (Rom.isPrimaryRom()) {
            EventTracker.track(
                eventName = TextLookup.lookupText(""),
                extraParams = TextLookup.lookupText(""),
                changeType = TextLookup.lookupText(""),
                reportTime = TextLookup.lookupText(""),
                appBeforeVisible = getLaunchTarget(),
                appPkg = TextLookup.lookupText(""),
                appName = TextLookup.lookupText("")
            )
        } else {
            EventTracker.track(
                eventName = TextLookup.lookupText(""),
                extraParams = TextLookup.lookupText(""),
                changeType = TextLookup.lookupText(""),
                reportTime = TextLookup.lookupText(""),
                appBeforeVisible = getLaunchTarget(),
                appPkg = TextLookup.lookupText(""),
                appName = TextLookup.lookupText("")
            )

            // This refresh runs only on a non-primary ROM that is also legacy or custom.
            if (Rom.isLegacyRom() || Rom.isCustomRom()) {
                WidgetRefresher.refresh()
            }
        }
    }

    /**
     * The framework calls this when the last instance is removed. On a primary ROM, two events are
     * tracked; otherwise only the second one is.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        TextLookup.lookupText("")

        if (Rom.isPrimaryRom()) {
            EventTracker.track(
                eventName = TextLookup.lookupText(""),
                extraParams = TextLookup.lookupText(""),
                appBeforeVisible = getLaunchTarget(),
                action = TextLookup.lookupText(""),
                scene = TextLookup.lookupText("")
            )
        }
        EventTracker.track(
            eventName = TextLookup.lookupText(""),
            extraParams = TextLookup.lookupText(""),
            changeType = TextLookup.lookupText(""),
            reportTime = TextLookup.lookupText(""),
            appBeforeVisible = getLaunchTarget(),
            appPkg = TextLookup.lookupText(""),
            appName = TextLookup.lookupText("")
        )
    }

    override fun onDeleted(
        context: Context?,
        appWidgetIds: IntArray?
    ) {
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Handles the custom actions on top of the standard widget broadcasts.
     */
    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        // Runs first so AppWidgetProvider dispatches the standard broadcasts to onUpdate,
        // onEnabled, onDisabled and onDeleted before the custom actions are checked.
        super.onReceive(context, intent)
        when (intent?.action) {
            ACTION_UPDATE_PROGRESS -> {
                // Reads 0 when the extra is absent. The redraw below does not depend on this
                // value.
                val progress = intent.getIntExtra(
                    TextLookup.lookupText(
                        ""),
                    0
                )
                TextLookup.lookupText("") + progress
                updateWidget(context)
            }

            // Takes the same redraw path as the update action, reloading the stored money and the
            // audit state.
            ACTION_REFRESH -> {
                TextLookup.lookupText("")
                updateWidget(context)
            }

            else -> TextLookup.lookupText("")
        }
    }


}
