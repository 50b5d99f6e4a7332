package unnamed;

import android.app.Application;

/** The SDK modules' start-up work, which is not part of this app: nothing to run. */
public final class StartupTask {

    private StartupTask() {
    }

    public static void run(Application application) {
    }
}
