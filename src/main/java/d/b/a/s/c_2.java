package d.b.a.s;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The answer to a storage permission request made under the tip dialog: the dialog goes away; once
 * granted the waiting save runs, once denied the request is not made again (its cache key turns
 * false) and the user is told why.
 */
public final class c_2 implements PermissionUtils.SimpleCallback {

    private final d.b.a.t.b callback;

    public c_2(d.b.a.t.b callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        callback.c.dismissAllowingStateLoss();
        callback.a();
    }

    @Override
    public void onDenied() {
        callback.c.dismissAllowingStateLoss();
        Utils.getApp().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean(callback.a, false).apply();
        ToastUtils.showLong(callback.b);
    }
}
