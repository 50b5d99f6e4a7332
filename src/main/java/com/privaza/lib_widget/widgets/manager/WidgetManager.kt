package com.privaza.lib_widget.widgets.manager

import android.appwidget.AppWidgetManager
import com.blankj.utilcode.util.Utils

/** The app's home screen widgets. */
object WidgetManager {

    /** Whether any of the app's widgets is on the home screen. */
    fun hasWidget(): Boolean {
        val context = Utils.getApp()
        val manager = AppWidgetManager.getInstance(context) ?: return false
        return manager.installedProviders
            .filter { it.provider.packageName == context.packageName }
            .any { manager.getAppWidgetIds(it.provider).isNotEmpty() }
    }
}
