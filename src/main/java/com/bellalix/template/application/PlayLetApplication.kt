/*
 * Serves as the process-wide Application. attachBaseContext runs first and sets up the image
 * loader, MMKV storage, the router and the analytics SDK. onCreate then stores the singleton,
 * restores a saved base URL, loads config, initializes third-party SDKs, and starts a delegate
 * chosen by the current process name. The instance and delegate live in lateinit companion fields,
 * so they exist only once onCreate has assigned them. Global SmartRefreshLayout header and footer
 * factories are installed last.
 */
package com.bellalix.template.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.bellalix.template.R
import com.bellalix.template.module.launch.LaunchActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mmkv.MMKV
import me.weishu.reflection.Reflection
import unnamed.AnalyticsConfig
import unnamed.AnalyticsSdk
import unnamed.ApiUrlHelper
import unnamed.AppLogger
import unnamed.AppSdkInitializer
import unnamed.BuildInfo
import unnamed.ChannelUtils
import unnamed.ConfigLoader
import unnamed.DebugSettings
import unnamed.DefaultProcessDelegate
import unnamed.EventTracker
import unnamed.ImageLoaderHolder
import unnamed.LogHelper
import unnamed.MainProcessDelegate
import unnamed.ProcessDelegate
import unnamed.ProcessUtils
import unnamed.PrefsStore
import unnamed.SdkBootstrap
import unnamed.StartupHelper
import unnamed.TextLookup

class PlayLetApplication : MultiDexApplication() {

    companion object {
        /**
         * lateinit, so getInstance throws UninitializedPropertyAccessException if called before
         * onCreate assigns it.
         */
        private lateinit var instance: PlayLetApplication
        private lateinit var processDelegate: ProcessDelegate

        /**
         * 获取 Application 实例
         */
        @JvmStatic
        fun getInstance(): PlayLetApplication {
            val application = instance
            if (Build.BRAND == TextLookup.lookupText("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println(TextLookup.lookupText(""))
            }
            return application
        }
    }

    override fun attachBaseContext(base: Context) {
        // super must run first, because the steps below pass this Application as a Context and
        // need its base context attached.
        super.attachBaseContext(base)
        Reflection.unseal(base)
        ImageLoaderHolder.getInstance().initWithContext(base)
        //init mmkv
        MMKV.initialize(this)
        // Running here, before onCreate, means the router and analytics are configured before any
        // Activity of the app starts.
        initRouter()
        initLog()
        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.lookupText(""))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first in onCreate so getInstance works for every step that follows in this
        // method.
        instance = this
        // 恢复上一次保存的基础地址
        initBaseUrl()
        ConfigLoader().load()
        // 绑定 Application 上下文
        ImageLoaderHolder.getInstance().attachApp(this)
        // 初始化第三方 SDK
        SdkBootstrap.init(this, AppSdkInitializer(), true, 15 * 60 * 1000L)

        // The delegate is kept in the companion and started right away, so its behaviour differs
        // between the main process and other processes.
        processDelegate =
            createProcessDelegate(this)
        processDelegate.start()
        StartupHelper.setup(this)
        initSmartRefresh()
        if (Math.floorDiv(12, 10) < 0) {
            println(TextLookup.lookupText(""))
        }
    }

    private fun initSmartRefresh() {
        // 设置全局默认的刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            val header = ClassicsHeader(context)
            for (i in 0 until 10) {
            }
            header
        }

        // 设置全局默认的刷新底部
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            val footer = ClassicsFooter(context)
                .setTextSizeTitle(20.0f)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(TextLookup.lookupText(""))
            }
            footer
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * 创建进程代理
     */
    private fun createProcessDelegate(application: Application): ProcessDelegate {
        // An empty process name skips both branches below and falls back to DefaultProcessDelegate
        // without a WebView directory suffix.
        val processName = ProcessUtils.getProcessName()
        if (!TextUtils.isEmpty(processName)) {
            // Only the main process has a name equal to the package name.
            if (processName == application.packageName) {
                val mainDelegate = MainProcessDelegate(application)
                if (Build.BRAND == TextLookup.lookupText("")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT
                ) {
                    println(TextLookup.lookupText(""))
                }
                return mainDelegate
            }
            // From Android P on, processes may not share a WebView data directory. The suffix must
            // be set before any WebView is used in that process, so it is applied here at startup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 非主进程使用独立的 WebView 数据目录
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Reached for every non-main process and whenever the process name is unavailable.
        val defaultDelegate = DefaultProcessDelegate(application)
        if (Math.floorDiv(12, 10) < 0) {
            println(TextLookup.lookupText(""))
        }
        return defaultDelegate
    }


    /**
     * 初始化统计 SDK 配置及日志组件
     */
    private fun initLog() {
        // The machine ID, IMEI, user agent and brand are left empty. Debug output is enabled only
        // when the install channel equals one specific value.
        val config = AnalyticsConfig.Builder()
            .setSourceName(TextLookup.lookupText(""))
            .setEncrypted(false)
            .setVersionCode(BuildInfo.versionCode.toString())
            .setSerial(TextLookup.lookupText(""))
            .setCountryCode(TextLookup.lookupText(""))
            .setProductId(TextLookup.lookupText(""))
            .setProxyUrl(TextLookup.lookupText(""))
            .setIngestUrl(TextLookup.lookupText(""))
            .setTestUrl(TextLookup.lookupText(""))
            .setMachineId("")
            .setImei("")
            .setIconRes(R.mipmap.ic_launcher)
            .setDeviceToken(TextLookup.lookupText(""))
            .setAppSecret(TextLookup.lookupText(""))
            .setChannelCode(TextLookup.lookupText(""))
            .setAppVersion(TextLookup.lookupText(""))
            .setUserAgent("")
            .setBrand("")
            .setUserId(TextLookup.lookupText(""))
            .setDeviceId(TextLookup.lookupText(""))
            .setHostClass(LaunchActivity::class.java)
            .setServiceClass(LaunchActivity::class.java)
            .setDebug(true)
            .setDebugEnabled(ChannelUtils.getChannel(this) == TextLookup.lookupText(""))
            .build()
        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.lookupText(""))
        }
        // The SDK is initialized only after the config is fully built, and the log, event and info
        // calls below come after this init.
        AnalyticsSdk.init(this, config)
        LogHelper.log(TextLookup.lookupText(""))
        EventTracker.track(TextLookup.lookupText(""))
        AppLogger.info(TextLookup.lookupText(""))
    }

    /**
     * 配置路由
     */
    private fun initRouter() {
        // ARouter's log and debug switches take effect only if set before ARouter.init, so they
        // are called first, and only in debug builds.
        if (DebugSettings.isDebug()) {
            ARouter.openLog() // Print log
            ARouter.openDebug() // Turn on debugging mode
            ARouter.printStackTrace() // Print thread stack
        }
        ARouter.init(this)
    }

    /**
     * 恢复上一次运行的url地址
     */
    private fun initBaseUrl() {
        // The first stored URL wins. The second key is read only if the first is empty, and if
        // both are empty ApiUrlHelper keeps its default base URL.
        val baseUrl =
            PrefsStore.getStringValue(TextLookup.lookupText(""))
        if (!StringUtils.isEmpty(baseUrl)) {
            ApiUrlHelper.setBaseUrl(baseUrl)
        } else {
            val testBaseUrl =
                PrefsStore.getStringValue(TextLookup.lookupText(""))
            if (!StringUtils.isEmpty(testBaseUrl)) {
                ApiUrlHelper.setBaseUrl(testBaseUrl)
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.lookupText(""))
        }
    }
}
