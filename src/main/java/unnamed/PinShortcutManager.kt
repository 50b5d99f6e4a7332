/*
 * Manages launcher shortcuts in three flows. refreshDynamicShortcuts publishes dynamic shortcuts
 * and drops the legacy ids. pinShortcut asks the launcher to pin one shortcut and registers a
 * broadcast callback. rotatePinShortcutStyle rewrites the already pinned shortcut with another
 * label and icon. The id, type, label, extra and description lists are read by one shared index,
 * so they must keep the same length and order. Pinning and rotation share two saved values, the
 * last pin time and a pin count: pinShortcut resets the count, and rotation picks a style by count
 * modulo the style list size.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tools.base.R
import com.tools.base.shortcut.PinShortcutCallBackReceiver
import com.tools.base.shortcut.ShortcutParcel
import com.tools.base.shortcut.ShortcutType
import java.util.Calendar

object PinShortcutManager {
    /**
     * getShortcutIconRes maps only these two ids to icons, so a dynamic id equal to neither is
     * skipped by refreshDynamicShortcuts.
     */
    private val withdrawalShortcutId = StringDecoder.decode("")
    private val watchShortcutId = StringDecoder.decode("")
    /**
     * hasShortcut looks for this id to decide whether the rotating shortcut is already pinned, and
     * buildPinShortcut puts it into every ShortcutParcel it creates.
     */
    @JvmField
    val pinShortcutId = StringDecoder.decode("")
    /**
     * Preference key for the pin time, written by pinShortcut just before each pin request.
     */
    @JvmField
    val lastPinTimeKey = StringDecoder.decode("")
    /**
     * Preference key for the count that chooses the rotating style; pinShortcut sets it to 0.
     */
    @JvmField
    val pinCountKey = StringDecoder.decode("")
    /**
     * Removed only after new dynamic shortcuts have been added.
     */
    private val legacyShortcutIds = arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""))
    /**
     * The same index in each of these lists describes one dynamic shortcut.
     */
    private val dynamicShortcutIds = arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""))
    private val shortcutLabels = arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""))
    private val shortcutDescriptions = arrayListOf("", "")
    private val shortcutExtras = arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""))
    private val shortcutTypes = arrayListOf(ShortcutType.SHORTCUT_RED_PACKET, ShortcutType.SHORTCUT_WIFI)
    /**
     * Seven styles, so the style index is the count modulo 7.
     */
    private val pinShortcutStyles = arrayListOf(PinShortcutStyle(StringDecoder.decode(""), R.drawable.icon_pin_shortcut_style_1), PinShortcutStyle(StringDecoder.decode(""), R.drawable.icon_pin_shortcut_style_2_2), PinShortcutStyle(StringDecoder.decode(""), R.drawable.icon_pin_shortcut_style_3), PinShortcutStyle(StringDecoder.decode(""), R.drawable.icon_pin_shortcut_style_4), PinShortcutStyle(StringDecoder.decode(""), R.drawable.icon_pin_shortcut_style_5), PinShortcutStyle(StringDecoder.decode(""), R.drawable.icon_pin_shortcut_style_6), PinShortcutStyle(StringDecoder.decode(""), R.drawable.icon_pin_shortcut_style_7))

    /**
     * label becomes the shortcut's short label and resId its icon drawable.
     */
    data class PinShortcutStyle(val label: String, val resId: Int)

    @JvmStatic
    fun init(context: Context) {
    }

    /**
     * A shortcut is built only for an id that has an icon and a non-null intent. The add and the
     * legacy removal run only when at least one shortcut was built, so a run that builds nothing
     * leaves the old shortcuts in place.
     */
    @JvmStatic
    fun refreshDynamicShortcuts(context: Context) {
        val shortcuts = ArrayList<ShortcutInfoCompat>()
        for ((index, id) in dynamicShortcutIds.withIndex()) {
            val iconRes = getShortcutIconRes(id) ?: continue
            val shortcutType = this.shortcutTypes[index]
            val label = this.shortcutLabels[index]
            val extra = this.shortcutExtras[index]
            val desc = this.shortcutDescriptions[index]

            val realIntent = ShortcutIntentHelper.createShortcutIntent(
                context,
                ShortcutParcel(shortcutType, label, extra, desc)
            )
            if (realIntent != null) {
                // The same label is used as both the short and the long label.
                val shortcut = ShortcutInfoCompat.Builder(context, id)
                    .setShortLabel(this.shortcutLabels[index])
                    .setLongLabel(this.shortcutLabels[index])
                    .setIcon(IconCompat.createWithResource(context, iconRes))
                    .setIntent(realIntent)
                    .build()
                shortcuts.add(shortcut)
            }
        }

        if (shortcuts.size > 0) {
            ShortcutManagerCompat.addDynamicShortcuts(context, shortcuts)
            ShortcutManagerCompat.removeDynamicShortcuts(context, legacyShortcutIds)
        }
    }

    /**
     * Returns true when both calendars share a date and a part of the day: hours 0–11, 12–17 or
     * 18–23. A different year, month or day returns false. On the same date with different parts,
     * the result is false only if the first hour is earlier. For example, 10 against 15 gives
     * false, and 15 against 10 gives true.
     */
    private fun isSameTimePeriod(calendar: Calendar, calendar2: Calendar): Boolean {
        if (calendar.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)) {
            return false
        }
        if (calendar.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH)) {
            return false
        }
        if (calendar.get(Calendar.DAY_OF_MONTH) != calendar2.get(Calendar.DAY_OF_MONTH)) {
            return false
        }
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val hourOfDay2 = calendar2.get(Calendar.HOUR_OF_DAY)
        if (hourOfDay >= 0 && hourOfDay < 12 && hourOfDay2 >= 0 && hourOfDay2 < 12) {
            return true
        }
        if (hourOfDay >= 12 && hourOfDay < 18 && hourOfDay2 >= 12 && hourOfDay2 < 18) {
            return true
        }
        if (hourOfDay >= 18 && hourOfDay < 24 && hourOfDay2 >= 18 && hourOfDay2 < 24) {
            return true
        }
        if (hourOfDay < hourOfDay2) {
            return false
        }
        return true
    }

    /**
     * Returns null when ShortcutIntentHelper gives no intent, and callers then neither pin nor
     * update. The parcel carries pinShortcutId and the label whatever shortcutId is being built.
     */
    private fun buildPinShortcut(
        context: Context,
        shortcutId: String,
        shortcutType: ShortcutType,
        iconResId: Int,
        label: String
    ): ShortcutInfoCompat? {
        val realIntent = ShortcutIntentHelper.createShortcutIntent(
            context,
            ShortcutParcel(shortcutType, pinShortcutId, StringDecoder.decode(""), null, 0, label)
        )
        if (realIntent == null) {
            return null
        }
        return ShortcutInfoCompat.Builder(context, shortcutId)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context, iconResId))
            .setIntent(realIntent)
            .build()
    }

    private fun getShortcutIconRes(shortcutId: String): Int? {
        if (shortcutId == withdrawalShortcutId) {
            return R.drawable.shortcut_ic_withdrawal_cash
        }
        if (shortcutId == watchShortcutId) {
            return R.drawable.shortcut_ic_watch_short_play
        }
        return null
    }

    /**
     * @param increment 为 true 时计数加一并保存
     * @return 当前保存的计数
     */
    private fun updatePinCount(increment: Boolean): Long {
        // With no saved time this defaults to now.
        val lastPinTime = PrefsUtil.getLong(lastPinTimeKey, System.currentTimeMillis())
        // Defaults to 0, so a rotation without increment before any pin shows style index 0.
        var pinCount = PrefsUtil.getLong(pinCountKey, 0L)
        val lastCalendar = Calendar.getInstance()
        lastCalendar.timeInMillis = lastPinTime
        Calendar.getInstance()

        if (increment) {
            // The raised count is saved so the next rotation starts from it. For example, a stored
            // 6 becomes 7, and 7 mod 7 selects style 0.
            pinCount++
            StringDecoder.decode("") + pinCount
            PrefsUtil.putLong(pinCountKey, pinCount)
            if (!increment) {
                PrefsUtil.putLong(lastPinTimeKey, Calendar.getInstance().timeInMillis)
            }
        }
        return pinCount
    }

    /**
     * Returns false without a request when the rotating shortcut (pinShortcutId, not the
     * shortcutId argument) is already pinned, when BrandChecker flags the brand or model, or when
     * the launcher cannot pin. Otherwise it records an event and builds the shortcut. It then
     * requests the pin with a broadcast that delivers shortcutText to PinShortcutCallBackReceiver.
     * The result is requestPinShortcut's return value.
     */
    fun pinShortcut(
        context: Context,
        shortcutId: String,
        shortcutType: ShortcutType,
        iconResId: Int,
        shortcutText: String
    ): Boolean {
        if (hasShortcut(context, pinShortcutId) || BrandChecker.isRestrictedBrand() || BrandChecker.isRestrictedModel()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return false
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false
        }

        val eventKey = StringDecoder.decode("")
        EventTracker.trackEvent(eventKey, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), shortcutText, StringDecoder.decode(""), StringDecoder.decode(""))

        val shortcutInfo = buildPinShortcut(context, shortcutId, shortcutType, iconResId, shortcutText)
        if (shortcutInfo != null) {
            val callbackIntent = Intent(context, PinShortcutCallBackReceiver::class.java).apply {
                action = StringDecoder.decode("")
                putExtra(StringDecoder.decode(""), shortcutText)
            }
            // The PushAutoTrackHelper calls wrap getBroadcast with the same request code and
            // flags. With a fixed code 2013 and FLAG_UPDATE_CURRENT, a later pin replaces the
            // extras of the earlier pending intent.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 2013, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getBroadcast(context, 2013, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 2013, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            // Saved before the request, so rotation restarts from style 0 after every pin request,
            // whatever the user chooses.
            PrefsUtil.putLong(lastPinTimeKey, System.currentTimeMillis())
            PrefsUtil.putLong(pinCountKey, 0L)

            return ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, pendingIntent.intentSender)
        }
        return false
    }

    /**
     * An exact id match among pinned shortcuts returns true; an empty list returns false.
     */
    fun hasShortcut(context: Context, shortcutId: String): Boolean {
        val shortcuts = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        StringDecoder.decode("") + shortcuts.size + StringDecoder.decode("")
        for (info in shortcuts) {
            val msg = StringDecoder.decode("") + info.getId()
            if (info.getId() == shortcutId) {
                return true
            }
        }
        return false
    }

    /**
     * Runs only when pinning is supported and the rotating shortcut is already pinned. It then
     * updates that shortcut in place with no new pin request. With increment false the saved count
     * is reused, so repeated calls show the same style.
     */
    fun rotatePinShortcutStyle(context: Context, increment: Boolean = false) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context) || !hasShortcut(context, pinShortcutId)) {
            return
        }
        val pinCount = updatePinCount(increment)
        // For example, count 9 with 7 styles selects index 2.
        val style = pinShortcutStyles[(pinCount % pinShortcutStyles.size).toInt()]

        // Always rebuilt under pinShortcutId with type PIN_SHORT_WIFI.
        val shortcutInfo = buildPinShortcut(context, pinShortcutId, ShortcutType.PIN_SHORT_WIFI, style.resId, style.label)
        if (shortcutInfo != null) {
            ShortcutManagerCompat.updateShortcuts(context, arrayListOf(shortcutInfo))
        }
    }
}
