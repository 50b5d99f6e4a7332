package unnamed;

import android.util.Log;

/**
 * The app's ad reporting: each report is a log line, with the user id the SDK set-up gives it.
 * The reporting service behind it is not part of this app.
 */
public final class AdReporter {

    private static final String TAG = "AdReporter";

    private static final AdReporter INSTANCE = new AdReporter();

    private String userId = "";

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** An ad has loaded. */
    public static void report() {
        Log.i(TAG, "ad loaded, user " + INSTANCE.userId);
    }

    public static void report(String event, String data) {
        Log.i(TAG, event + " " + data + ", user " + INSTANCE.userId);
    }
}
