package com.bellalix.template.permanent

import android.app.Activity
import android.os.Bundle

/**
 * Opened by the close button of the permanent notification: it closes the notification and
 * finishes. While it is on screen, the notification is not put back.
 */
class NotifyTransplantActivity : Activity() {

    companion object {
        private var showing = false

        @JvmStatic
        fun isShowing(): Boolean = showing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showing = true
        PermanentNotification.instance.cancelNotification(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        showing = false
    }
}
