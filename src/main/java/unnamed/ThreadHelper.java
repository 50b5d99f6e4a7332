package unnamed;

/** Runs work later on the main thread, on {@link ThreadUtils}' handler, and takes it back. */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        ThreadUtils.MAIN.removeCallbacks(runnable);
    }
}
