package unnamed

import com.bellalix.template.lpush.LocalNotificationNew

/**
 * The gate of the app's resident notification service: whether it runs, the style its channel
 * notifications take (the launch notification's), and how often a notification opened the app.
 */
object ServiceGate {

    private const val KEY_OPENED = "service_gate_opened"

    @Volatile
    private var running = false

    fun isRunning(): Boolean = running

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }

    fun getChannelStyle(): Int = LocalNotificationNew.getStyleIndex()

    /** A notification opened the app. */
    fun notifyOpened() {
        PrefsStore.putInt(KEY_OPENED, PrefsStore.getInt(KEY_OPENED, 0) + 1)
    }
}
