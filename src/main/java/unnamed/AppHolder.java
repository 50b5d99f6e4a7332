package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the app's context for the parts that have none at hand: the base context as soon as the
 * app attaches it, then the Application. {@link ImageLoaderHolder} is the same holder under the
 * name the start-up and the image loading use.
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private Context context;
    private Application app;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /** The base context, before the Application is ready. */
    void attachContext(Context base) {
        this.context = base;
    }

    public void attach(Application application) {
        this.app = application;
        this.context = application;
    }

    public Application getApp() {
        return app;
    }

    public Context getContext() {
        return context;
    }
}
