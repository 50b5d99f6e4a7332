package unnamed

import java.util.Calendar

/**
 * What the app keeps about this device and its use: the first day of use, the launch count,
 * whether the launch went straight to the main screen, and the ad display settings the red packet
 * screen applies. Kept in [PrefsStore] (first use, launch count, flags) or in memory (the rest).
 */
object DeviceStateChecker {

    const val KEY_FIRST_USE_TIME = "first_use_time"
    const val KEY_LAUNCH_COUNT = "launch_count"
    const val KEY_SUPPORTED = "device_supported"
    const val KEY_SHOW_AUDIT = "show_audit"
    const val KEY_STATE = "withdraw_state"

    /**
     * The withdraw amount the red packet result counts towards. The server gives it in the full
     * product; here nothing sets it, and its default is 1 so that the percentage can be worked out.
     */
    private const val DEFAULT_STATE = 1

    @JvmStatic
    val instance: DeviceStateChecker
        get() = this

    private var enterMain = false
    private var allowPopup = true
    private var allowBackground = false
    private var allowRotate = false

    var launchCount: Int
        get() = PrefsStore.getInt(KEY_LAUNCH_COUNT, 0)
        set(value) = PrefsStore.putInt(KEY_LAUNCH_COUNT, value)

    /** Reads the stored state; on the first start records the first day of use. */
    fun load() {
        firstUseTime()
    }

    fun setEnterMain(enterMain: Boolean) {
        this.enterMain = enterMain
    }

    /** Whether the device takes the app's full widget content; set by the server in the full product, false here. */
    fun isSupported(): Boolean = PrefsStore.getBoolean(KEY_SUPPORTED, false)

    /** Whether the widgets show their audit style; set by the server in the full product, false here. */
    fun shouldShowAudit(): Boolean = PrefsStore.getBoolean(KEY_SHOW_AUDIT, false)

    fun getState(): Int = PrefsStore.getInt(KEY_STATE, DEFAULT_STATE)

    /** Calendar days since the first day of use, that day counting as day 1. */
    fun getDaysOfUse(): Int {
        val first = startOfDay(firstUseTime())
        val today = startOfDay(System.currentTimeMillis())
        // a day that starts or ends a daylight-saving change is not 24 hours long: round to whole days
        return Math.round((today - first).toDouble() / DAY_MS).toInt() + 1
    }

    fun setAllowPopup(allow: Boolean) {
        allowPopup = allow
    }

    fun setAllowBackground(allow: Boolean) {
        allowBackground = allow
    }

    fun setAllowRotate(allow: Boolean) {
        allowRotate = allow
    }

    private const val DAY_MS = 24L * 60 * 60 * 1000

    private fun firstUseTime(): Long {
        var first = PrefsStore.getLong(KEY_FIRST_USE_TIME, 0L)
        if (first == 0L) {
            first = System.currentTimeMillis()
            PrefsStore.putLong(KEY_FIRST_USE_TIME, first)
        }
        return first
    }

    private fun startOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
