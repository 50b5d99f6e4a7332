package unnamed;

import android.util.Log;

/** A line of the app's log. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void log(String message) {
        Log.d("LogHelper", message);
    }
}
