package unnamed;

import android.app.Application;
import android.os.Build;

/** The name of the process the app runs in. */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName();
    }
}
