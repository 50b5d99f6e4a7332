package unnamed;

import android.app.Application;

/**
 * The delayed start of the third-party SDKs (analytics, sharing, crash reports). Those SDKs are
 * not part of this app: nothing to prepare or start.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void preInit() {
    }

    public static void init(Application application, boolean debug) {
    }
}
