package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/** Whether this device lets the app post notifications. */
public final class DeviceCheck {

    private DeviceCheck() {
    }

    /** The notification permission is granted (asked for from Android 13 on). */
    public static boolean isAllowed(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /** The user has not turned the app's notifications off. */
    public static boolean isEnabled() {
        return !NotificationStateChecker.isBlocked(Utils.getApp());
    }
}
