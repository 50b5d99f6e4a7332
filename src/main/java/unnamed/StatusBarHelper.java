package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** Status bar icons: dark on a light status bar, or light on a dark one. */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** The same as {@link #setLightStatusBar}. */
    public static void applyStatusBar(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }
}
