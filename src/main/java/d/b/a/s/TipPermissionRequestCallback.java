package d.b.a.s;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import d.b.a.t.SaveBase64ImageCallback;

/**
 * The answer to a storage permission request made under the tip dialog: the dialog goes away; once
 * granted the waiting save runs, once denied the request is not made again (its cache key turns
 * false) and the user is told why.
 */
public final class TipPermissionRequestCallback implements PermissionUtils.SimpleCallback {

    private final SaveBase64ImageCallback callback;

    public TipPermissionRequestCallback(SaveBase64ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        callback.tipDialog.dismissAllowingStateLoss();
        callback.save();
    }

    @Override
    public void onDenied() {
        callback.tipDialog.dismissAllowingStateLoss();
        Utils.getApp().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean(callback.permissionCacheKey, false).apply();
        ToastUtils.showLong(callback.deniedTip);
    }
}
