/*
 * Implements an app widget that shows layout_out_widget_wechat_redpacket and, when tapped, sends a
 * shortcut PendingIntent of type OUT_WIDGET_WECHAT_RED_PACKET. Lifecycle calls from the system
 * split the work: onEnabled stores true through PrefsUtil and reports an event, onUpdate fills
 * each requested id, and onDisabled reports an event once the last instance is gone.
 */
package com.privaza.lib_widget.outwidget.style

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.tools.base.shortcut.ShortcutParcel
import com.tools.base.shortcut.ShortcutType
import com.privaza.lib_widget.R
import unnamed.EventTracker
import unnamed.PrefsUtil
import unnamed.ShortcutIntentHelper
import unnamed.TextLookup

class WechatRedPacketWidget : AppWidgetProvider() {

    /**
     * Runs after the last instance is removed; it reports an event and does nothing else.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        EventTracker.track(
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode("")
        )
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        PrefsUtil.putBoolean(TextLookup.decode(""), true)

        EventTracker.track(
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode(""),
            TextLookup.decode("")
        )
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_out_widget_wechat_redpacket)
            // The fourth argument is always an empty literal and the rest are fixed, so the parcel
            // is identical for every id.
            val parcel = ShortcutParcel(
                ShortcutType.OUT_WIDGET_WECHAT_RED_PACKET,
                TextLookup.decode(""),
                TextLookup.decode(""),
                ""
            )
            // The intent comes from ShortcutIntentHelper, which is handed both the context and the
            // parcel built just above.
            val pendingIntent = ShortcutIntentHelper.createPendingIntent(context, parcel)
            remoteViews.setOnClickPendingIntent(R.id.root, pendingIntent)
            // Pushes the finished views for this id; until this call the home screen shows nothing
            // new.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

}
