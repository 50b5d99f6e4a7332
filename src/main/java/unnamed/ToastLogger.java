package unnamed;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Shows the text as a short toast, and logs it. */
public final class ToastLogger {

    private static final String TAG = "ToastLogger";

    private ToastLogger() {
    }

    public static void logToast(String text) {
        LogUtil.log(TAG, text);
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
