/*
 * Stand-in for the ad SDK's config manager (the com.xiang.yun SDK, not served): only the push
 * client it hands out.
 */
package unnamed;

public final class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private final PushClient pushClient = new PushClient();

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public PushClient getPushClient() {
        return pushClient;
    }
}
