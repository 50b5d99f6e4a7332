package unnamed;

import android.app.Application;

/**
 * The app's analytics entry: keeps the config the Application builds. The analytics service the
 * events were sent to is not part of this app; EventTracker writes them to the log.
 */
public final class AnalyticsSdk {

    private static AnalyticsConfig config;

    private AnalyticsSdk() {
    }

    public static void init(Application application, AnalyticsConfig analyticsConfig) {
        config = analyticsConfig;
    }
}
