package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main looper, now or later, or later on a background thread. */
public final class ThreadUtils {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "app-background");
        thread.setDaemon(true);
        return thread;
    });

    /** The one main-looper handler, so that ThreadHelper can also take back what it posted. */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** The same as {@link #postDelayed}. */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** After the delay (counted on the main looper's clock), runs the work on a background thread. */
    public static void runDelayedAsync(Runnable runnable, long delayMillis) {
        postDelayed(() -> BACKGROUND.execute(runnable), delayMillis);
    }
}
