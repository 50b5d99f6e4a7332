package unnamed;

import android.util.Log;

/** Logs a user action and its count. */
public final class ActionLogger {

    private static final String TAG = "ActionLogger";

    private ActionLogger() {
    }

    public static void log(String action, int count) {
        Log.i(TAG, action + " x" + count);
    }
}
