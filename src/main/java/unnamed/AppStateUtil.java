package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app's state as its screens, widgets and notifications read it. The user id and the flags
 * live in the app's store ({@link PrefsStore}) under the keys below. The flags are set by the
 * product's server in the full product; nothing in this app sets them, so they keep their plain
 * defaults: false, and an empty keyword. The channel is the build's ({@link ChannelUtil}).
 */
public final class AppStateUtil {

    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_RESTRICTED = "restricted";
    public static final String KEY_DISABLED = "disabled";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_AUDIT_MODE = "audit_mode";
    public static final String KEY_AD_FREE = "ad_free";
    public static final String KEY_SPECIAL_DEVICE = "special_device";
    public static final String KEY_BLOCKED_DEVICE = "blocked_device";

    private AppStateUtil() {
    }

    public static String getUserId() {
        return PrefsStore.getString(KEY_USER_ID, "");
    }

    /** The signed-in account is the user: the same id. */
    public static String getAccountId() {
        return getUserId();
    }

    public static boolean isRestricted() {
        return PrefsStore.getBoolean(KEY_RESTRICTED, false);
    }

    public static boolean isDisabled() {
        return PrefsStore.getBoolean(KEY_DISABLED, false);
    }

    public static String keyword() {
        return PrefsStore.getString(KEY_KEYWORD, "");
    }

    public static boolean isAuditMode() {
        return PrefsStore.getBoolean(KEY_AUDIT_MODE, false);
    }

    public static boolean isAdFree() {
        return PrefsStore.getBoolean(KEY_AD_FREE, false);
    }

    public static boolean isSpecialDevice() {
        return PrefsStore.getBoolean(KEY_SPECIAL_DEVICE, false);
    }

    public static boolean isBlockedDevice() {
        return PrefsStore.getBoolean(KEY_BLOCKED_DEVICE, false);
    }

    /** The same flag as {@link #isBlockedDevice()}. */
    public static boolean isBlocked() {
        return isBlockedDevice();
    }

    public static String getChannel() {
        return ChannelUtil.getChannel(Utils.getApp());
    }

    /** The app's tag is its version code (208), as a number in text. */
    public static String getApplicationTag() {
        return String.valueOf(AppUtils.getAppVersionCode());
    }

    /** The signing key store's version has no source in this app: empty. */
    public static String getKeyStoreVersion() {
        return "";
    }

    public static boolean isForeground() {
        return AppUtils.isAppForeground();
    }

    public static boolean isBackground() {
        return !isForeground();
    }
}
