package unnamed;

import android.app.Application;

/** Started the SDK modules that wait for the first launch, which are not part of this app: nothing to start. */
public final class LaunchInitializer {

    private LaunchInitializer() {
    }

    public static void init(Application application) {
    }
}
