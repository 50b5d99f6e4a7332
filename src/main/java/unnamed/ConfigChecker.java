package unnamed;

/**
 * The app's config switches, kept in {@link PrefsStore} under "config_" and their key. The
 * product's server sets them in the full product; nothing in this app does, so each reads empty.
 */
public final class ConfigChecker {

    public static final String KEY_PREFIX = "config_";

    private ConfigChecker() {
    }

    /** Whether the config under key holds value. */
    public static boolean isConfigured(String key, String value) {
        return PrefsStore.getString(KEY_PREFIX + key, "").equals(value);
    }
}
