/*
 * Exposes methods that page script calls through JavascriptInterface, and each takes a JSONObject.
 * Saving an image by URL first checks storage permissions. It then claims an AtomicBoolean so only
 * one download runs at a time, fetches the file through Glide's download-only request, copies it
 * into the external pictures folder and asks the media scanner to index it. The base64 variant
 * runs its permission check on a cached-pool thread and passes saving, or the permission dialog
 * flow, to SaveBase64ImageCallback. Other methods finish the host activity or open NewWebActivity
 * for a given URL.
 */
package com.obredor.adjacen.renwu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils as AppProvider
import d.b.a.s.StoragePermissions
import d.b.a.s.PermissionRequestCallback
import d.b.a.s.TipPermissionRequestCallback
import d.b.a.s.PermissionComplianceTipDialog
import d.b.a.t.SaveBase64ImageCallback
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as GlideTarget
import java.io.File
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

@Keep
class NewWebInterface(
    val context: Context,
) {

    /**
     * 当前是否正在下载图片
     */
    private val isDownload = AtomicBoolean(false)

    /**
     * 下载图片保存到相册
     */
    private fun downloadImage(imageUrlStr: String) {
        //开始下载
        val requestBuilder: RequestBuilder<File> =
            Glide.with(context).downloadOnly()
        // The request only starts at preload below, so the listener has to be attached first.
        requestBuilder.load(imageUrlStr)

        // Either callback clears isDownload, so the next downloadImageInPhoto call can start a new
        // download whatever the outcome.
        val downloadListener = object : RequestListener<File> {
            override fun onResourceReady(
                resource: File?, model: Any?, target: GlideTarget<File>?,
                dataSource: DataSource?, isFirstResource: Boolean,
            ): Boolean {
                // With downloadOnly the resource is the downloaded file on disk, and its path is
                // the source for the copy.
                var resourceFilePath = ""
                isDownload.set(false)
                if (resource != null) {
                    resourceFilePath = resource.absolutePath
                }
                if (TextUtils.isEmpty(resourceFilePath)) {
                    ToastUtils.showLong("图片下载失败")
                } else {
                    saveToAlbum(resourceFilePath)
                }
                // Returning false lets Glide go on with its normal handling instead of treating
                // the event as consumed.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: GlideTarget<File>?, isFirstResource: Boolean): Boolean {
                isDownload.set(false)
                ToastUtils.showLong("图片下载失败")
                // false again leaves failure handling to Glide after the toast.
                return false
            }
        }
        requestBuilder.listener(downloadListener)
        // preload fetches without any view. The listener above is the only place the result is
        // handled.
        requestBuilder.preload()
    }

    /**
     * 保存图片到相册
     */
    private fun saveToAlbum(srcFilePath: String) {
        // The copy goes into the external pictures directory as content_<current millis>.png,
        // always with a .png extension whatever the source format.
        val rootPath = PathUtils.getExternalPicturesPath()
        val destFile = File(rootPath, "content_${System.currentTimeMillis()}.png")
        val destFilePath = destFile.absolutePath
        val srcFile = FileUtils.getFileByPath(srcFilePath)
        val destFileJava = FileUtils.getFileByPath(destFilePath)
        // FileUtils.copy reports whether the copy succeeded, and that result picks the toast.
        val saveSuccess = FileUtils.copy(srcFile, destFileJava)
        if (saveSuccess) {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://${destFile.absolutePath}")))
            ToastUtils.showShort("图片保存到相册成功")
        } else {
            ToastUtils.showShort("图片保存到相册失败")
        }
    }

    //关闭当前页面
    @JavascriptInterface
    fun close(jsonObject: JSONObject) {
        // Does something only when the context is an Activity; any other context leaves all three
        // calls as no-ops. overridePendingTransition(0, 0) removes the exit animation.
        val activity = context as? Activity
        activity?.finish()
        activity?.overridePendingTransition(0, 0)
        activity?.finish()
    }

    @JavascriptInterface
    fun getAdheadString(jsonObject: JSONObject): String {
        return ""
    }

    @JavascriptInterface
    fun getPheadString(jsonObject: JSONObject): String {
        return ""
    }

    /**
     * 下载图片保存到相册，图片地址取自 imageUrl
     */
    @JavascriptInterface
    @Throws(Exception::class)
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        // This is the same preference key as the base64 path, so one stored flag decides whether
        // either path shows the system permission request again.
        val permissionCacheKey = "down_load_image_in_photo"
        if (permissionCacheKey.isEmpty()) {
            throw Exception("缓存key不能为空字符串")
        }
        val permissionSaveImage = StoragePermissions.SAVE_IMAGE
        // The code proceeds to download only when every permission in SAVE_IMAGE is granted.
        if (permissionSaveImage.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            // compareAndSet claims the flag atomically. A call that arrives while a download is
            // pending gets the in-progress toast and starts nothing.
            if (isDownload.compareAndSet(false, true)) {
                var imageUrlStr: String = jsonObject?.optString("imageUrl") ?: ""
                if (TextUtils.isEmpty(imageUrlStr)) {
                    // No download will run to clear the flag, so it is released here.
                    isDownload.set(false)
                    ToastUtils.showLong("图片下载失败");
                } else {
                    if (!imageUrlStr.startsWith("http")) {
                        imageUrlStr = "https:$imageUrlStr"
                    }
                    downloadImage(imageUrlStr)
                }
            } else {
                ToastUtils.showLong("图片正在下载中...");
            }
        } else {
            //没有权限则直接请求权限
            val preferences =
                AppProvider.getApp().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            // Defaults to true, so the system request is shown until the key holds false. After
            // that the user is only told to open settings.
            val showRequestPermissionDialog: Boolean =
                preferences.getBoolean(permissionCacheKey, true)
            if (showRequestPermissionDialog) {
                val permissionUtils = PermissionUtils.permission(*permissionSaveImage)
                // This branch only requests the permission; the image is not downloaded in the
                // same call.
                permissionUtils.callback(PermissionRequestCallback())
                permissionUtils.request()
            } else {
                ToastUtils.showLong("请先到设置页打开存储权限")
            }
        }
    }

    /**
     * 下载图片保存到相册，传base64
     */
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject?, handler: CompletionHandler<String>) {
        // The work runs on a ThreadUtils cached-pool thread. The task's String return value goes
        // nowhere, because onSuccess is empty, and handler is passed to SaveBase64ImageCallback
        // together with the result object it can fill.
        val task = object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                val result = JSONObject()
                // A context that is not a FragmentActivity makes this cast throw inside the task.
                val activity = context as FragmentActivity
                val callback = SaveBase64ImageCallback(jsonObject, result, handler, this@NewWebInterface)
                val permissionSaveImage = StoragePermissions.SAVE_IMAGE
                val tip = "需要您开启并授权使用存储权限用于\n存储图片到相册"
                val permissionCacheKey = "down_load_image_in_photo"
                if (permissionCacheKey.isEmpty()) {
                    throw Exception("缓存key不能为空字符串")
                }
                if (permissionSaveImage.all {
                        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
                    }
                ) {
                    // When all permissions are granted, save runs directly on this background
                    // thread.
                    callback.save()
                } else if (AppProvider.getApp().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                        .getBoolean(permissionCacheKey, true)
                ) {
                    // The key and the denied message are set on the callback before the permission
                    // request starts.
                    callback.permissionCacheKey = permissionCacheKey
                    callback.deniedTip = "请同意存储权限后才能使用该功能"
                    val fragmentManager = activity.supportFragmentManager
                    val dialog = PermissionComplianceTipDialog()
                    // 弹窗参数
                    val params = arrayOf<Pair<String, Any>>("key_tip" to tip)
                    val arguments = Bundle()
                    for ((key, value) in params) {
                        when (value) {
                            is Int -> arguments.putInt(key, value)
                            is Long -> arguments.putLong(key, value)
                            is CharSequence -> arguments.putCharSequence(key, value)
                            is String -> arguments.putString(key, value)
                            is Float -> arguments.putFloat(key, value)
                            is Double -> arguments.putDouble(key, value)
                            is Char -> arguments.putChar(key, value)
                            is Short -> arguments.putShort(key, value)
                            is Boolean -> arguments.putBoolean(key, value)
                            is Serializable -> arguments.putSerializable(key, value)
                            is Bundle -> arguments.putBundle(key, value)
                            is Parcelable -> arguments.putParcelable(key, value)
                            is IntArray -> arguments.putIntArray(key, value)
                            is LongArray -> arguments.putLongArray(key, value)
                            is FloatArray -> arguments.putFloatArray(key, value)
                            is DoubleArray -> arguments.putDoubleArray(key, value)
                            is CharArray -> arguments.putCharArray(key, value)
                            is ShortArray -> arguments.putShortArray(key, value)
                            is BooleanArray -> arguments.putBooleanArray(key, value)
                            else -> throw IllegalArgumentException(
                                "Intent extra $key has wrong type ${value.javaClass.name}")
                        }
                    }
                    // The dialog reads key_tip from these arguments.
                    dialog.arguments = arguments
                    // 显示权限说明弹窗
                    dialog.show(fragmentManager, "PermissionComplianceTipDialog")
                    // The callback receives the dialog only after show, so it holds the instance
                    // that was displayed.
                    callback.tipDialog = dialog
                    val permissionUtils = PermissionUtils.permission(*permissionSaveImage)
                    // TipPermissionRequestCallback wraps the save callback, which links the
                    // permission answer to saving and to the tip dialog.
                    permissionUtils.callback(TipPermissionRequestCallback(callback))
                    permissionUtils.request()
                } else {
                    ToastUtils.showLong("请先到设置页打开存储权限")
                }
                return ""
            }

            override fun onSuccess(result: String?) {
            }
        }
        // executeByCached runs the task on the cached thread pool.
        ThreadUtils.executeByCached(task)
    }

    /**
     * 打开param中htmlUrl对应的网页页面
     */
    @JavascriptInterface
    fun launchSceneSdkPage(jsonObject: JSONObject) {
        LogUtils.dTag("Don", "$jsonObject")
        // Reads param.htmlUrl. When param is absent, or htmlUrl is absent or empty, no page opens.
        val param = jsonObject.optJSONObject("param")
        val htmlPath = param?.optString("htmlUrl")
        if (!htmlPath.isNullOrEmpty()) {
            val intent = Intent(context, NewWebActivity::class.java)
                .putExtra("htmlUrl",htmlPath)
            // The new activity receives the URL under the same htmlUrl extra that NewWebActivity
            // reads.
            context.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun enableOnBackpressed(jsonObject: JSONObject?) {
    }

    @JavascriptInterface
    fun enableOnResumeOnPause(jsonObject: JSONObject?) {
    }
}
