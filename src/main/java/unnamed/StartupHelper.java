package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The Application's last start-up step: the utility library the whole app reads its context from gets the Application. */
public final class StartupHelper {

    private StartupHelper() {
    }

    public static void setup(Application application) {
        Utils.init(application);
    }
}
