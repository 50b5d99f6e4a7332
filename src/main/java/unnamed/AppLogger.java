package unnamed;

import android.util.Log;

/** A line of the app's information log. */
public final class AppLogger {

    private AppLogger() {
    }

    public static void info(String message) {
        Log.i("AppLogger", message);
    }
}
