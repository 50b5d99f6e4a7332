package unnamed;

import android.app.Application;

/** Started the SDK modules that wait until the app runs, which are not part of this app: nothing to start. */
public final class LateInitializer {

    private LateInitializer() {
    }

    public static void init(Application application) {
    }
}
