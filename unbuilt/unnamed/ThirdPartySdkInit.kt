/*
 * Starts the Bugly crash-reporting SDK and the Umeng SDK away from the caller. Bugly starts
 * through TaskExecutor.runAsync, and Umeng through TaskExecutor.runDelayed after 3000 ms. Keys
 * come from AppConfigManager's SDK and share configs, and each `!!` throws inside the scheduled
 * task when a config is missing. isTaskComplete chooses between Umeng pre-initialization alone and
 * full initialization.
 */
package unnamed

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

object ThirdPartySdkInit {

    /**
     * Does nothing.
     */
    fun preInit(application: Application?) {
    }

    fun initUmengDelayed(application: Application?, isTaskComplete: Boolean) {
        TaskExecutor.runDelayed({ initUmengSdk(isTaskComplete, application) }, 3000L)
    }

    fun initBugly(application: Application?) {
        TaskExecutor.runAsync { initCrashReport(application) }
    }

    private fun initCrashReport(application: Application?) {
        // Tags crash reports with the app channel and the device model.
        val userStrategy = CrashReport.UserStrategy(application).apply {
            setAppChannel(ChannelUtil.getChannel(application))
            setDeviceModel(DeviceUtil.getDeviceModel())
        }
        // The debug flag is passed as Bugly's debug-mode argument.
        CrashReport.initCrashReport(
            application,
            AppConfigManager.getInstance().getSdkKeyConfig()!!.getBuglyAppId(),
            DebugFlag.isDebug(),
            userStrategy
        )
    }

    private fun initUmengSdk(isTaskComplete: Boolean, application: Application?) {
        // True only pre-initializes with app key and channel. False runs full init with the push
        // secret, then sets share options and the WeChat keys.
        if (isTaskComplete) {
            UMConfigure.preInit(
                application,
                AppConfigManager.getInstance().getSdkKeyConfig()!!.getUmengAppKey(),
                ChannelUtil.getChannel(application)
            )
            UMConfigure.setLogEnabled(DebugFlag.isDebug())
        } else {
            UMConfigure.setLogEnabled(DebugFlag.isDebug())
            UMConfigure.init(
                application,
                AppConfigManager.getInstance().getSdkKeyConfig()!!.getUmengAppKey(),
                ChannelUtil.getChannel(application),
                UMConfigure.DEVICE_TYPE_PHONE,
                AppConfigManager.getInstance().getSdkKeyConfig()!!.getUmengPushSecret()
            )
            val shareConfig = UMShareConfig().apply {
                // Requires authorization when share login fetches user info.
                isNeedAuthOnGetUserInfo(true)
            }
            UMShareAPI.get(application).setShareConfig(shareConfig)
            PlatformConfig.setWeixin(
                AppConfigManager.getInstance().getShareKeyConfig()!!.getWeixinAppId(),
                AppConfigManager.getInstance().getShareKeyConfig()!!.getWeixinAppSecret()
            )
            // The WeChat file provider name is the package name plus a fixed suffix, and a null
            // application throws here.
            PlatformConfig.setWXFileProvider(application!!.packageName + StringDecoder.decode(""))
        }
    }
}
