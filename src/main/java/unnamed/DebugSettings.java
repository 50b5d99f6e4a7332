package unnamed;

import android.content.pm.ApplicationInfo;

/**
 * The app's debug switches: a debuggable build is the debug one, and talks to the test environment.
 * Read from the context {@link AppHolder} holds, which the Application's attachBaseContext already has.
 */
public final class DebugSettings {

    private static boolean encrypted;

    private DebugSettings() {
    }

    public static boolean isDebug() {
        return (AppHolder.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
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
