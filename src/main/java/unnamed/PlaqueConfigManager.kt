package unnamed

import com.blankj.utilcode.util.CollectionUtils
import com.blizzard.tool.network.response.IResponse
import com.bellalix.template.abservice.AbServiceHelper
import com.bellalix.template.abservice.PlaqueConfig
import com.bellalix.template.module.launch.LaunchActivity
import com.bellalix.template.module.newuser.bean.DramaConfigBean
import com.bellalix.template.pangrowth.DramaApiHelper

object PlaqueConfigManager {

    private val TAG = TextLookup.lookupText("")

    private val plaqueConfigs = mutableListOf<PlaqueConfig>()

    /**
     * 预加载剧集封面图片，并计算自启动以来的耗时
     */
    private fun cacheCoverImages(list: List<DramaConfigBean.Drama>) {
        for (drama in list) {
            val url = drama.coverImage ?: continue
            val tag = TextLookup.lookupText("")
            val msg = TextLookup.lookupText("") + url
            ImageLoader.preload(ImageLoaderHolder.getInstance().getContext(), url)
        }
        val elapsedMs = System.currentTimeMillis() - LaunchActivity.splashStartTime
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + elapsedMs / 1000f
    }

    /**
     * 本地尚未保存启动状态时记录该状态
     */
    private fun logLaunchState(s: String, hc: AdInfo) {
        val existing = PrefsStore.getString(TextLookup.lookupText(""), "")
        if (existing.isEmpty()) {
            PrefsStore.putString(TextLookup.lookupText(""), s)
            val tag = TextLookup.lookupText("")
            val msg = TextLookup.lookupText("") + s + TextLookup.lookupText("") + hc.level + TextLookup.lookupText("") + hc.flag
        }
    }

    /**
     * 请求剧集配置；本地已有配置时直接处理，不再请求
     */
    fun loadConfigAndHandle(adInfo: AdInfo?) {
        if (tryHandleLaunch(adInfo)) {
            return
        }

        val url = ApiUrlHelper.getUrl(TextLookup.lookupText(""))
        HttpClient.request(url)
            .execute(DramaConfigCallback(adInfo))
    }

    /**
     * 按模块类型过滤广告位配置
     */
    fun filterByModuleType(moduleType: Int): List<PlaqueConfig> =
        plaqueConfigs.filter { config -> config.moduleType == moduleType }

    /**
     * 根据本地保存的值返回对应标识
     */
    fun getVariantTag(): String {
        val v = PrefsStore.getString(TextLookup.lookupText(""), TextLookup.lookupText(""))
        val r = when (v) {
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            else -> TextLookup.lookupText("")
        }
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + r
        return r
    }

    /**
     * 根据本地保存的值返回对应标识
     */
    fun getVariantLabel(): String {
        val v = PrefsStore.getString(TextLookup.lookupText(""), TextLookup.lookupText(""))
        val r = when (v) {
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            else -> TextLookup.lookupText("")
        }
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + r
        return r
    }

    /**
     * 本地已有配置时，按等级与上下限记录启动状态
     * @return true 表示已处理，调用方无需再请求配置
     */
    private fun tryHandleLaunch(hc: AdInfo?): Boolean {
        if (hc != null && PrefsStore.getBoolean(TextLookup.lookupText(""), false)) {
            val upperLimit = PrefsStore.getInt(TextLookup.lookupText(""))
            val lowerLimit = PrefsStore.getInt(TextLookup.lookupText(""))
            val ls = when {
                hc.level >= upperLimit -> TextLookup.lookupText("")
                hc.level < lowerLimit -> TextLookup.lookupText("")
                else -> TextLookup.lookupText("")
            }
            logLaunchState(ls, hc)
            return true
        }
        return false
    }

    /**
     * 根据广告位模块类型和功能类型查找配置
     */
    fun findPlaqueConfig(moduleType: Int, functionType: Int): PlaqueConfig? =
        plaqueConfigs.firstOrNull { config ->
            config.functionType == functionType && config.moduleType == moduleType
        }

    /**
     * 根据本地保存的值返回对应标识
     */
    fun resolveBrandTag(): String {
        val v = PrefsStore.getString(TextLookup.lookupText(""), TextLookup.lookupText(""))
        val r = when (v) {
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            else -> TextLookup.lookupText("")
        }
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + r
        return r
    }

    /**
     * 根据本地保存的值返回对应标识
     */
    fun resolveVersionTag(): String {
        val v = PrefsStore.getString(TextLookup.lookupText(""), TextLookup.lookupText(""))
        val r = when (v) {
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            else -> TextLookup.lookupText("")
        }
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + r
        return r
    }

    /**
     * 检查当前是否为模式2400
     */
    fun isMode2400(): Boolean {
        val r = PrefsStore.getInt(TextLookup.lookupText("")) == 2400
        return r
    }

    /**
     * 检查当前是否为模式2401
     */
    fun isMode2401(): Boolean {
        val r = PrefsStore.getInt(TextLookup.lookupText("")) == 2401
        return r
    }

    /**
     * 检查当前是否为模式2402
     */
    fun isMode2402(): Boolean {
        val r = PrefsStore.getInt(TextLookup.lookupText("")) == 2402
        return r
    }

    /**
     * 请求广告位配置，完成后（无论成功或失败）回调 [onComplete]
     */
    fun requestPlaqueConfigs(onComplete: () -> Unit) {
        AbServiceHelper.fetchPlaqueConfigs(PlaqueConfigCallback(onComplete))
    }

    /**
     * 本地尚未保存时记录该值
     */
    fun saveDefaultSource(s: String) {
        val existing = PrefsStore.getString(TextLookup.lookupText(""), "")
        if (existing.isEmpty()) {
            PrefsStore.putString(TextLookup.lookupText(""), s)
            val tag = TextLookup.lookupText("")
            val msg = TextLookup.lookupText("") + s + " "
        }
    }

    private class PlaqueConfigCallback(private val onComplete: () -> Unit) : IResponse<List<PlaqueConfig>> {

        override fun onSuccess(list: List<PlaqueConfig>) {
            handlePlaqueList(list)
        }

        override fun onFailure(code: String, msg: String) {
            val tag = TextLookup.lookupText("")
            onComplete()
        }

        private fun handlePlaqueList(list: List<PlaqueConfig>) {
            plaqueConfigs.clear()
            plaqueConfigs.addAll(list)
            for (config in list) {
                val ft = config.functionType
                val mt = config.moduleType
                val key = TextLookup.lookupText("") + mt + TextLookup.lookupText("") + ft
                when (mt) {
                    24 -> {
                        PrefsStore.putInt(TextLookup.lookupText(""), ft)
                    }
                    28 -> {
                        if (config.functionType == 2803) {
                            PrefsStore.putBoolean(TextLookup.lookupText(""), true)
                        }
                    }
                    29 -> {
                        if (config.functionType == 2900) {
                            PrefsStore.putBoolean(TextLookup.lookupText(""), true)
                        }
                    }
                }
            }
            onComplete()
        }
    }

    private class DramaConfigCallback(private val adInfo: AdInfo?) : IResponse<DramaConfigBean> {

        override fun onSuccess(bean: DramaConfigBean?) {
            handleDramaConfig(bean)
        }

        override fun onFailure(error_code: String?, msg: String?) {
            val tag = TextLookup.lookupText("")
            val msg1 = TextLookup.lookupText("") + error_code + TextLookup.lookupText("") + msg
        }

        private fun handleDramaConfig(dc: DramaConfigBean?) {
            if (dc != null) {
                val tag = TextLookup.lookupText("")
                val msg = TextLookup.lookupText("") + dc
                PrefsStore.putInt(TextLookup.lookupText(""), dc.openScAdLowerLimit)
                PrefsStore.putInt(TextLookup.lookupText(""), dc.openScAdTopLimit)
                PrefsStore.putBoolean(TextLookup.lookupText(""), true)
                DramaApiHelper.feedsIntervalLiveData.setValue(dc.feedsInterval)
                tryHandleLaunch(adInfo)
                if (CollectionUtils.isNotEmpty(dc.dramaList)) {
                    val preloadTag = TextLookup.lookupText("")
                    val preloadMsg = TextLookup.lookupText("")
                    cacheCoverImages(dc.dramaList)
                }
            }
        }
    }
}
