/*
 * Checks runtime permissions against the platform and asks for them through utilcode's
 * PermissionUtils: with() makes a request, permission() sets what it asks for, and request() hands
 * the answer to Callback with the forever-denied and the plain denied merged into one list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions: whether they are granted, and asking for them (through utilcode's PermissionUtils). */
public final class PermissionRequester {

    /** The answer: whether all were granted, those granted and those denied. */
    public interface Callback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    /**
     * Empty until permission() is called, so a request made without it asks for nothing.
     */
    private String[] permissions = new String[0];

    private PermissionRequester() {
    }

    public static boolean isGranted(Context context, String... permissions) {
        // Stops at the first permission not granted; with no permissions given the loop runs zero
        // times and the answer is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A request on behalf of the activity. */
    public static PermissionRequester with(Activity activity) {
        return new PermissionRequester();
    }

    public PermissionRequester permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Callback callback) {
        PermissionUtils.permission(permissions)
                .callback((allGranted, granted, deniedForever, denied) -> {
                    // Forever-denied ones come first, then the others, so the callback sees a
                    // single denied list.
                    List<String> allDenied = new ArrayList<>(deniedForever);
                    allDenied.addAll(denied);
                    callback.onResult(allGranted, granted, allDenied);
                })
                .request();
    }
}
