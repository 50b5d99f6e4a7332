package d.b.a.s;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * The answer to a plain storage permission request: nothing is waiting on it, the page asks again
 * once the permission is there.
 */
public final class PermissionRequestCallback implements PermissionUtils.SimpleCallback {

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
    }
}
