package unnamed;

/** The same store as {@link PrefsStore}, under the name some callers use. */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    public static long getLong(String key) {
        return PrefsStore.getLong(key);
    }

    public static long getLong(String key, long def) {
        return PrefsStore.getLong(key, def);
    }

    public static void putLong(String key, long value) {
        PrefsStore.putLong(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        PrefsStore.putBoolean(key, value);
    }
}
