package unnamed;

import android.app.Application;

/**
 * The main process's start. The SDKs and push start through SdkBootstrap in every process; what
 * is left for the main process only belonged to SDK modules that are not part of this app.
 */
public class MainProcessDelegate implements ProcessDelegate {

    public MainProcessDelegate(Application application) {
    }

    @Override
    public void start() {
    }
}
