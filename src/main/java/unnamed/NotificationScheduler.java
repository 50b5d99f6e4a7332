/*
 * Sends local notifications on two channels, triggered by a one-minute CountDownTimer and by the
 * screen turning on. Both triggers call refresh, which leads to scheduleNotifications. That method
 * applies the global blocks, then runs tryNotify for two tags per channel. tryNotify sends only
 * when canNotify's config, gate, daily-count and device checks all pass. The timer and receivers
 * live in static fields, so start must run before any trigger fires, and cancelAll undoes it.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bellalix.template.lpush.LocalNotificationReceiver;
import com.bellalix.template.lpush.ScreenReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Schedules local notifications from a minute timer and screen events,
 * gated by config flags, a daily send limit and device checks.
 */
public class NotificationScheduler {

    /**
     * Held statically so cancelAll can reach the same instances that start created.
     */
    public static CountDownTimer minuteTimer;
    public static ScreenReceiver screenReceiver;
    public static LocalNotificationReceiver localNotificationReceiver;

    public static final String primaryTag   = TextLookup.lookupText("");
    public static final String secondaryTag = TextLookup.lookupText("");
    public static final String tertiaryTag  = TextLookup.lookupText("");
    public static final String quaternaryTag = TextLookup.lookupText("");

    /**
     * Master switch ANDed into every canNotify result; false blocks sending on every channel.
     */
    public static boolean enabled  = true;
    /**
     * Maximum sends per channel, tag and day; with the value 1, one recorded send per day blocks
     * the rest.
     */
    public static int     dailyLimit = 1;

    /**
     * Starts true so the timer's first tick is swallowed. Only onTick clears it, so after
     * cancelAll and start, every tick refreshes unless setActive(true) is called first.
     */
    private static boolean active = true;

    public static boolean getActive() {
        return active;
    }

    /**
     * Returns the value just assigned, as Java assignment expressions do.
     */
    public static boolean setActive(boolean value) {
        return active = value;
    }

    /**
     * fromTimer is true for screen-on events and false for timer ticks, and it only reaches
     * scheduleNotifications' message text.
     */
    public static void refresh(boolean fromTimer) {
        scheduleNotifications(fromTimer);
    }

    /**
     * Each check is stored in a local before they are combined, so every check runs on each call
     * even when an earlier one already fails.
     */
    private static boolean canNotify(int channel, String tagName) {
        boolean allowedByKey = isAllowedByKey(channel, tagName);
        boolean gatePassed = GateChecker.isGatePassed();
        boolean underDailyLimit = isUnderDailyLimit(channel, tagName);
        boolean deviceAllowed =
                DeviceCheck.isAllowed(AppHolder.getInstance().getContext()) && DeviceCheck.isEnabled();
        boolean allowed =
                enabled
                        && allowedByKey
                        && gatePassed
                        && underDailyLimit
                        && deviceAllowed;

        String TAG = TextLookup.lookupText("");
        String msg = TextLookup.lookupText("");
        String.format(msg,
                enabled, buildKey(channel, tagName), allowedByKey, gatePassed,
                dailyLimit, underDailyLimit,
                deviceAllowed
        );

        return allowed;
    }

    /**
     * Channel 1 gets one prefix before the tag; every other channel value gets the second prefix.
     */
    private static String buildKey(int channel, String tagName) {
        if(channel == 1){
            return TextLookup.lookupText("") + tagName;
        }
        return TextLookup.lookupText("") + tagName;
    }

    /**
     * Creates and starts the timer, the screen receiver and the local notification receiver, in
     * that order.
     */
    public static void start() {
        startTimer();
        startScreenReceiver();
        startLocalNotificationReceiver();
    }

    private static void startLocalNotificationReceiver() {
        String TAG = TextLookup.lookupText("");
        String msg = TextLookup.lookupText("");
        localNotificationReceiver = new LocalNotificationReceiver();
        localNotificationReceiver.start();

    }

    private static void startScreenReceiver() {
        String TAG = TextLookup.lookupText("");
        String msg = TextLookup.lookupText("");
        screenReceiver = new ScreenReceiver();
        screenReceiver.register(new ScreenReceiver.Listener() {
            @Override public void onScreenOff()  { }
            // Only screen-on triggers a refresh; screen-off and user-present do nothing.
            @Override public void onScreenOn() { NotificationScheduler.refresh(true); }
            @Override public void onUserPresent() { }

        });
    }

    private static void startTimer() {
        String TAG = TextLookup.lookupText("");
        String msg = TextLookup.lookupText("");
        // 946080000000 ms is 30 years of 365 days, ticking every 60000 ms (one minute), so in
        // practice the timer runs until cancelAll stops it.
        minuteTimer = new CountDownTimer(946080000000L, 60000L) {
            @Override public void onTick(long millisUntilFinished) {
                // The first tick only clears the flag; later ticks refresh
                if (NotificationScheduler.getActive()) NotificationScheduler.setActive(false);
                else {
                    TextLookup.lookupText("");
                    TextLookup.lookupText("");
                    NotificationScheduler.refresh(false);
                }
            }
            @Override public void onFinish() {
            }
        };
        minuteTimer.start();
    }

    /* ---------- Gating / Limits ---------- */

    private static boolean isSentToday() {
        // Returns true only when a non-empty stored string equals today's date formatted with the
        // looked-up pattern; a missing value reads as "" and yields false.
        String key = TextLookup.lookupText("");
        String today = new SimpleDateFormat(TextLookup.lookupText(""), Locale.getDefault()).format(new Date());
        String last = PrefsStore.getString(key, "");
        if (!last.isEmpty()) {
            return last.equals(today);
        }
        return false;
    }

    /**
     * Channel 1 or 2 passes if either of its two config pairs is set; any other channel value
     * returns false.
     */
    private static boolean isChannelEnabled(int channel) {
        if (channel == 1) {
            return ConfigChecker.isConfigured(TextLookup.lookupText(""), TextLookup.lookupText(""))
                    || ConfigChecker.isConfigured(TextLookup.lookupText(""), TextLookup.lookupText(""));
        }
        else if (channel == 2) {
            return ConfigChecker.isConfigured(TextLookup.lookupText(""), TextLookup.lookupText(""))
                    || ConfigChecker.isConfigured(TextLookup.lookupText(""), TextLookup.lookupText(""));
        }
        return false;
    }

    /**
     * Within channel 1, primaryTag checks one config pair and any other tag checks a second pair.
     * Channel 2 splits the same way on tertiaryTag, and all other channels are refused.
     */
    private static boolean isAllowedByKey(int channel, String tag) {
        if (channel == 1) {
            if(primaryTag.equals(tag)) {
                return ConfigChecker.isConfigured(TextLookup.lookupText(""), TextLookup.lookupText(""));
            }else{
                return ConfigChecker.isConfigured(TextLookup.lookupText(""), TextLookup.lookupText(""));
            }
        }else if (channel == 2) {
            if(tertiaryTag.equals(tag)) {
                return ConfigChecker.isConfigured(TextLookup.lookupText(""), TextLookup.lookupText(""));
            }else{
                return ConfigChecker.isConfigured(TextLookup.lookupText(""), TextLookup.lookupText(""));
            }
        }
        else {
            return false;
        }
    }

    /**
     * The key combines channel, date and tag, so the count restarts when the date string changes.
     * Example: with dailyLimit 1, sent 0 passes; after one recordSent, sent 1 fails.
     */
    private static boolean isUnderDailyLimit(int channel, String tag) {
        String today = new SimpleDateFormat(TextLookup.lookupText("")).format(new Date());
        String key = String.format(TextLookup.lookupText(""), channel, today, tag);
        int sent = PrefsStore.getInt(key, 0);
        String TAG = TextLookup.lookupText("");
        String msg = TextLookup.lookupText("");
        String.format(msg, sent, key);
        return sent < dailyLimit;
    }

    /**
     * Builds the same key as isUnderDailyLimit, and the two must stay in step. Nothing in this
     * class calls it after tryNotify sends, so counts only grow when a caller records a send.
     */
    public static void recordSent(int channel, String tag) {
        String today = new SimpleDateFormat(TextLookup.lookupText("")).format(new Date());
        String key = String.format(TextLookup.lookupText(""), channel, today, tag);
        int sent = PrefsStore.getInt(key, 0);
        PrefsStore.putInt(key, sent + 1);
    }

    /* ---------- Scheduling ---------- */

    private static void scheduleNotifications(boolean fromTimer) {
        String TAG = TextLookup.lookupText("");
        String msg = TextLookup.lookupText("") + fromTimer;

        // Global gates
        if (AppStateUtil.isBlocked() || TextUtils.isEmpty(AppStateUtil.getUserId())) {
            TextLookup.lookupText("");
            TextLookup.lookupText("");
            return;
        }

        // Channel 1 is tried only when today's date is not the stored one
        if(!isSentToday()) {
            tryNotify(1, primaryTag);
            tryNotify(1, secondaryTag);
        }else {
            TextLookup.lookupText("");
            String skipMsg = TextLookup.lookupText("");
        }

        // Channel 2 is tried on every refresh, whatever isSentToday returns.
        tryNotify(2, tertiaryTag);
        tryNotify(2, quaternaryTag);
    }

    /**
     * Channel 1 and other values pick different lookup strings for the message text; only
     * canNotify decides whether NotificationSender.send runs.
     */
    private static void tryNotify(int channel, String tag) {
        boolean canNotify = canNotify(channel, tag);
        String TAG = TextLookup.lookupText("");
        String msg = TextLookup.lookupText("");
        String.format(
                msg,
                TextLookup.lookupText(channel == 1 ? "" : ""), tag, canNotify);
        if (canNotify) {
            NotificationSender.send(channel, tag);
        }
    }

    /* ---------- Teardown ---------- */

    public static void cancelAll() {
        // The null checks make repeated calls harmless, and nulling the fields lets a later start
        // create fresh instances.
        if (minuteTimer != null) { minuteTimer.cancel(); minuteTimer = null; }
        if (screenReceiver != null) { screenReceiver.unregister(); screenReceiver = null; }
        if (localNotificationReceiver != null) { localNotificationReceiver.stop(); localNotificationReceiver = null; }
    }
}
