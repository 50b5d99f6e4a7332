/*
 * Debug lines under the caller's tag; a null message logs as "null".
 */
package unnamed;

import android.util.Log;

/** The app's debug log. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
