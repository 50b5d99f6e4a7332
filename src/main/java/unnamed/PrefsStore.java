/*
 * Reads and writes typed values in one private SharedPreferences file, fetched again on each call
 * through the application utilcode holds; getters without a default use an empty string, 0, 0L or
 * false, and getDouble rides on the string getter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value store, kept in the application's SharedPreferences. A key read as another
 * type than the one it was written with answers the default, as the typed store it stands for did.
 */
public final class PrefsStore {

    private static final String NAME = "app_prefs";

    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type, e.g. an int
     * written with putInt and read here; the catch turns that into def.
     */
    public static String getString(String key, String def) {
        try {
            return prefs().getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static String getStringValue(String key) {
        return getString(key, "");
    }

    /**
     * apply() changes the in-memory values at once and writes the file in the background, so a
     * read right after already sees the new value.
     */
    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        try {
            return prefs().getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long def) {
        try {
            return prefs().getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        try {
            return prefs().getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Doubles are kept as strings. */
    public static double getDouble(String key, double def) {
        // Worked cases: a stored "2.5" gives 2.5; an absent key, or one holding a non-string,
        // reads as "" and gives def; "abc" fails parsing and gives def.
        String value = getString(key, "");
        try {
            return value.isEmpty() ? def : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
