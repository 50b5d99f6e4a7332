package d.b.a.t;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obredor.adjacen.renwu.NewWebInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import d.b.a.s.PermissionComplianceTipDialog;
import wendu.dsbridge.CompletionHandler;

/**
 * Saves the page's base64 image (jbo's imageBase64, a data URL or bare base64) to the album and
 * answers the page with result {"success": saved}. While storage permission is asked it also
 * holds the permission's cache key, the text shown on denial and the tip dialog.
 */
public final class SaveBase64ImageCallback {

    public String permissionCacheKey;

    public String deniedTip;

    public PermissionComplianceTipDialog tipDialog;

    private final JSONObject jbo;

    private final JSONObject result;

    private final CompletionHandler<String> handle;

    private final NewWebInterface webInterface;

    public SaveBase64ImageCallback(JSONObject jbo, JSONObject result, CompletionHandler<String> handle, NewWebInterface webInterface) {
        this.jbo = jbo;
        this.result = result;
        this.handle = handle;
        this.webInterface = webInterface;
    }

    public void save() {
        String data = jbo == null ? "" : jbo.optString("imageBase64");
        byte[] bytes = new byte[0];
        try {
            bytes = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
        } catch (IllegalArgumentException notBase64) {
            // answered as an empty one
        }
        File destFile = new File(PathUtils.getExternalPicturesPath(), "content_" + System.currentTimeMillis() + ".png");
        boolean saved = bytes.length > 0 && FileIOUtils.writeFileFromBytesByStream(destFile, bytes);
        if (saved) {
            webInterface.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + destFile.getAbsolutePath())));
            ToastUtils.showShort("图片保存到相册成功");
        } else {
            ToastUtils.showShort("图片保存到相册失败");
        }
        try {
            result.put("success", saved);
        } catch (JSONException ignored) {
            // a boolean under a plain key is always accepted
        }
        handle.complete(result.toString());
    }
}
