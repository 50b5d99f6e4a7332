package unnamed;

import android.app.Application;
import android.content.Context;

/** The app's context holder {@link AppHolder} under the names the start-up and the image loading use. */
public final class ImageLoaderHolder {

    private static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    private ImageLoaderHolder() {
    }

    public static ImageLoaderHolder getInstance() {
        return INSTANCE;
    }

    public void initWithContext(Context base) {
        AppHolder.getInstance().attachContext(base);
    }

    public void attachApp(Application application) {
        AppHolder.getInstance().attach(application);
    }

    public Context getContext() {
        return AppHolder.getInstance().getContext();
    }
}
