package unnamed;

import android.app.Application;

/** The start of the app's other processes (their WebView data folder is set by the Application): nothing more. */
public class DefaultProcessDelegate implements ProcessDelegate {

    public DefaultProcessDelegate(Application application) {
    }

    @Override
    public void start() {
    }
}
