/*
 * Stand-in for the ad SDK's bootstrap (the com.xiang.yun SDK, not served). init drives the app's
 * initializer through its steps, in order: onAppCreate, createSdkConfig, initSdk, initPush, and
 * onInitResult (a success, online, with no server answer: no SDK server is reached). The config is
 * kept as the SDK would keep it; the refresh interval has nothing to refresh here.
 */
package unnamed;

import android.app.Application;

public final class SdkBootstrap {

    private static SdkConfig config;

    private SdkBootstrap() {
    }

    public static void init(Application application, BaseSdkInitializer initializer, boolean isMainProcess,
                            long refreshIntervalMillis) {
        initializer.onAppCreate(application);
        config = initializer.createSdkConfig(application);
        initializer.initSdk(application, isMainProcess);
        initializer.initPush(application);
        initializer.onInitResult(application, true, null, true, null);
    }
}
