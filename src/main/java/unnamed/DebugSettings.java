package unnamed;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/** The app's debug switches: a debuggable build is the debug one, and talks to the test environment. */
public final class DebugSettings {

    private static boolean encrypted;

    private DebugSettings() {
    }

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isProductionEnv() {
        return !isDebug();
    }

    public static void setEncrypted(boolean value) {
        encrypted = value;
    }

    public static boolean isEncrypted() {
        return encrypted;
    }
}
