package com.obredor.adjacen.renwu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import c.h.b.f_2 as AppProvider
import c.h.c.a as ContextCompat
import c.m.a.a as BackStackRecord
import c.m.a.e_2 as FragmentActivity
import d.b.a.s.a as StoragePermissions
import d.b.a.s.b as PermissionRequestCallback
import d.b.a.s.c_2 as TipPermissionRequestCallback
import d.b.a.s.e_2 as PermissionComplianceTipDialog
import d.b.a.t.b as SaveBase64ImageCallback
import d.c.a.b.c_2 as FileUtils
import d.c.a.b.f_2 as LogUtils
import d.c.a.b.g_2 as PathUtils
import d.c.a.b.h_2 as PermissionUtils
import d.c.a.b.k as ThreadUtils
import d.c.a.b.o as ToastUtils
import d.d.a.b as Glide
import d.d.a.g_2 as RequestBuilder
import d.d.a.h_2 as RequestManager
import d.d.a.l.a as DataSource
import d.d.a.l.u.r as GlideException
import d.d.a.p.d_2 as RequestListener
import d.d.a.p.h.g_2 as PreloadTarget
import d.d.a.p.h.i_2 as GlideTarget
import d.d.a.r.e_2 as GlideExecutors
import j.a.a as CompletionHandler
import java.io.File
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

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
            Glide.d(context).l(File::class.java).b(RequestManager.p)
        requestBuilder.I = imageUrlStr
        requestBuilder.L = true

        val downloadListener = object : RequestListener<File> {
            override fun a(
                resource: File?, model: Any?, target: GlideTarget<File>?,
                dataSource: DataSource?, isFirstResource: Boolean,
            ): Boolean {
                var resourceFilePath = ""
                isDownload.set(false)
                if (resource != null) {
                    resourceFilePath = resource.absolutePath
                }
                if (TextUtils.isEmpty(resourceFilePath)) {
                    ToastUtils.a("图片下载失败", 1)
                } else {
                    saveToAlbum(resourceFilePath)
                }
                return false
            }

            override fun b(e: GlideException?, model: Any?, target: GlideTarget<File>?, isFirstResource: Boolean): Boolean {
                isDownload.set(false)
                ToastUtils.a("图片下载失败", 1)
                return false
            }
        }
        requestBuilder.J = null
        val listeners = ArrayList<RequestListener<File>>()
        requestBuilder.J = listeners
        listeners.add(downloadListener)
        requestBuilder.t(PreloadTarget<File>(requestBuilder.E, Int.MIN_VALUE, Int.MIN_VALUE), null, requestBuilder,
            GlideExecutors.a)
    }

    /**
     * 保存图片到相册
     */
    private fun saveToAlbum(srcFilePath: String) {
        val rootPath = PathUtils.a()
        val destFile = File(rootPath, "content_${System.currentTimeMillis()}.png")
        val destFilePath = destFile.absolutePath
        val srcFile = FileUtils.e(srcFilePath)
        val destFileJava = FileUtils.e(destFilePath)
        val saveSuccess = srcFile != null &&
            (if (srcFile.isDirectory) FileUtils.a(srcFile, destFileJava, null, false)
            else FileUtils.b(srcFile, destFileJava, null, false))
        if (saveSuccess) {
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://${destFile.absolutePath}")))
            ToastUtils.a("图片保存到相册成功", 0)
        } else {
            ToastUtils.a("图片保存到相册失败", 0)
        }
    }

    //关闭当前页面
    @JavascriptInterface
    fun close(jsonObject: JSONObject) {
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
        val permissionCacheKey = "down_load_image_in_photo"
        if (permissionCacheKey.isEmpty()) {
            throw Exception("缓存key不能为空字符串")
        }
        val permissionSaveImage = StoragePermissions.a
        if (permissionSaveImage.all {
                ContextCompat.a(context, it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            if (isDownload.compareAndSet(false, true)) {
                var imageUrlStr: String = jsonObject?.getString("imageUrl") ?: ""
                if (TextUtils.isEmpty(imageUrlStr)) {
                    isDownload.set(false)
                    ToastUtils.a("图片下载失败", 1);
                } else {
                    if (!imageUrlStr.startsWith("http")) {
                        imageUrlStr = "https:$imageUrlStr"
                    }
                    downloadImage(imageUrlStr)
                }
            } else {
                ToastUtils.a("图片正在下载中...", 1);
            }
        } else {
            //没有权限则直接请求权限
            val preferences =
                AppProvider.v().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            val showRequestPermissionDialog: Boolean =
                preferences.getBoolean(permissionCacheKey, true)
            if (showRequestPermissionDialog) {
                val permissionUtils = PermissionUtils(*permissionSaveImage)
                permissionUtils.b = PermissionRequestCallback()
                permissionUtils.c()
            } else {
                ToastUtils.a("请先到设置页打开存储权限", 1)
            }
        }
    }

    /**
     * 下载图片保存到相册，传base64
     */
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jbo: JSONObject?, handle: CompletionHandler<String>) {
        val task = object : ThreadUtils.b<String>() {
            override fun a(): String {
                val result = JSONObject()
                val activity = context as FragmentActivity
                val callback = SaveBase64ImageCallback(jbo, result, handle, this@NewWebInterface)
                val permissionSaveImage = StoragePermissions.a
                val tip = "需要您开启并授权使用存储权限用于\n存储图片到相册"
                val permissionCacheKey = "down_load_image_in_photo"
                if (permissionCacheKey.isEmpty()) {
                    throw Exception("缓存key不能为空字符串")
                }
                if (permissionSaveImage.all {
                        ContextCompat.a(activity, it) == PackageManager.PERMISSION_GRANTED
                    }
                ) {
                    callback.a()
                } else if (AppProvider.v().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                        .getBoolean(permissionCacheKey, true)
                ) {
                    callback.a = permissionCacheKey
                    callback.b = "请同意存储权限后才能使用该功能"
                    val fragmentManager = activity.l()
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
                    dialog.V(arguments)
                    // 显示权限说明弹窗
                    dialog.f0 = false
                    dialog.g0 = true
                    val transaction = fragmentManager.a()
                    transaction.e(0, dialog, "PermissionComplianceTipDialog", 1)
                    (transaction as BackStackRecord).i(false)
                    callback.c = dialog
                    val permissionUtils = PermissionUtils(*permissionSaveImage)
                    permissionUtils.b = TipPermissionRequestCallback(callback)
                    permissionUtils.c()
                } else {
                    ToastUtils.a("请先到设置页打开存储权限", 1)
                }
                return ""
            }

            override fun e(result: String?) {
            }
        }
        val executor = ThreadUtils.a(-2)
        val tasks = ThreadUtils.c
        synchronized(tasks) {
            if (tasks[task] != null) {
                Log.e("ThreadUtils", "Task can only be executed once.")
                return
            }
            tasks[task] = executor
        }
        executor.execute(task)
    }

    /**
     * 打开param中htmlUrl对应的网页页面
     */
    @JavascriptInterface
    fun launchSceneSdkPage(jsonObject: JSONObject) {
        LogUtils.a("Don", "$jsonObject")
        val param = jsonObject.optJSONObject("param")
        val htmlPath = param.optString("htmlUrl")
        if (!htmlPath.isNullOrEmpty()) {
            val intent = Intent(context, NewWebActivity::class.java)
                .putExtra("htmlUrl",htmlPath)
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
