/*
 * Keeps the ad slot configs fetched through AbServiceHelper in one shared in-memory list and
 * copies drama config values from an HTTP response into PrefsStore. loadConfigAndHandle first
 * calls tryHandleLaunch, which works only once a stored boolean flag is set. Otherwise it sends a
 * request, and DramaConfigCallback stores the ad limits, sets a flag, calls tryHandleLaunch again
 * and preloads cover images. The filter and find methods read the list that PlaqueConfigCallback
 * fills, so they see nothing until a fetch succeeds. The remaining getters map a stored string or
 * int to a result.
 */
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

    /**
     * Written only by PlaqueConfigCallback.handlePlaqueList, which replaces its whole contents;
     * until a fetch succeeds, filterByModuleType returns an empty list and findPlaqueConfig
     * returns null.
     */
    private val plaqueConfigs = mutableListOf<PlaqueConfig>()

    /**
     * 预加载剧集封面图片，并计算自启动以来的耗时
     */
    private fun cacheCoverImages(list: List<DramaConfigBean.Drama>) {
        for (drama in list) {
            // A drama with a null coverImage is skipped, so it does not stop the loop.
            val url = drama.coverImage ?: continue
            val tag = TextLookup.lookupText("")
            val msg = TextLookup.lookupText("") + url
            ImageLoader.preload(ImageLoaderHolder.getInstance().getContext(), url)
        }
        // Milliseconds since LaunchActivity.splashStartTime; dividing by 1000f keeps the fraction,
        // so 2500 ms becomes 2.5 seconds.
        val elapsedMs = System.currentTimeMillis() - LaunchActivity.splashStartTime
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + elapsedMs / 1000f
    }

    /**
     * 本地尚未保存启动状态时记录该状态
     */
    private fun logLaunchState(launchState: String, adInfo: AdInfo) {
        val existing = PrefsStore.getString(TextLookup.lookupText(""), "")
        // Only the first state is written; later calls find a non-empty value and change nothing.
        if (existing.isEmpty()) {
            PrefsStore.putString(TextLookup.lookupText(""), launchState)
            val tag = TextLookup.lookupText("")
            val msg = TextLookup.lookupText("") + launchState + TextLookup.lookupText("") + adInfo.level + TextLookup.lookupText("") + adInfo.flag
        }
    }

    /**
     * 请求剧集配置；本地已有配置时直接处理，不再请求
     */
    fun loadConfigAndHandle(adInfo: AdInfo?) {
        // A null adInfo makes tryHandleLaunch return false, so loadConfigAndHandle(null) always
        // sends the request.
        if (tryHandleLaunch(adInfo)) {
            return
        }

        val url = ApiUrlHelper.getUrl(TextLookup.lookupText(""))
        // The request runs asynchronously and its result goes to DramaConfigCallback; on failure
        // that callback only builds a message, so no launch state is recorded.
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
        val savedValue = PrefsStore.getString(TextLookup.lookupText(""), TextLookup.lookupText(""))
        // The branches are tried in order and the first equal value wins; a value matching neither
        // branch falls to else.
        val variantTag = when (savedValue) {
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            else -> TextLookup.lookupText("")
        }
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + variantTag
        return variantTag
    }

    /**
     * 根据本地保存的值返回对应标识
     */
    fun getVariantLabel(): String {
        val savedValue = PrefsStore.getString(TextLookup.lookupText(""), TextLookup.lookupText(""))
        val variantLabel = when (savedValue) {
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            else -> TextLookup.lookupText("")
        }
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + variantLabel
        return variantLabel
    }

    /**
     * 本地已有配置时，按等级与上下限记录启动状态
     * @return true 表示已处理，调用方无需再请求配置
     */
    private fun tryHandleLaunch(adInfo: AdInfo?): Boolean {
        // Both conditions are needed: an adInfo to compare and a stored flag showing that limits
        // were saved.
        if (adInfo != null && PrefsStore.getBoolean(TextLookup.lookupText(""), false)) {
            val upperLimit = PrefsStore.getInt(TextLookup.lookupText(""))
            val lowerLimit = PrefsStore.getInt(TextLookup.lookupText(""))
            // Checks run top down, so if the limits overlap, level >= upperLimit wins; with lower
            // 3 and upper 8, level 8 takes the first branch, 2 the second and 5 the else branch.
            val launchState = when {
                adInfo.level >= upperLimit -> TextLookup.lookupText("")
                adInfo.level < lowerLimit -> TextLookup.lookupText("")
                else -> TextLookup.lookupText("")
            }
            logLaunchState(launchState, adInfo)
            // Returns true even when logLaunchState writes nothing because a state was already
            // saved.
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
        val savedValue = PrefsStore.getString(TextLookup.lookupText(""), TextLookup.lookupText(""))
        val brandTag = when (savedValue) {
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            else -> TextLookup.lookupText("")
        }
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + brandTag
        return brandTag
    }

    /**
     * 根据本地保存的值返回对应标识
     */
    fun resolveVersionTag(): String {
        val savedValue = PrefsStore.getString(TextLookup.lookupText(""), TextLookup.lookupText(""))
        val versionTag = when (savedValue) {
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            TextLookup.lookupText("") -> TextLookup.lookupText("")
            else -> TextLookup.lookupText("")
        }
        val tag = TextLookup.lookupText("")
        val msg = TextLookup.lookupText("") + versionTag
        return versionTag
    }

    /**
     * 检查当前是否为模式2400
     */
    fun isMode2400(): Boolean {
        // Matches only when the stored int equals 2400 exactly.
        return PrefsStore.getInt(TextLookup.lookupText("")) == 2400
    }

    /**
     * 检查当前是否为模式2401
     */
    fun isMode2401(): Boolean {
        return PrefsStore.getInt(TextLookup.lookupText("")) == 2401
    }

    /**
     * 检查当前是否为模式2402
     */
    fun isMode2402(): Boolean {
        return PrefsStore.getInt(TextLookup.lookupText("")) == 2402
    }

    /**
     * 请求广告位配置，完成后（无论成功或失败）回调 [onComplete]
     */
    fun requestPlaqueConfigs(onComplete: () -> Unit) {
        // onComplete runs after the list is replaced on success and with no change on failure, so
        // callers can go on either way.
        AbServiceHelper.fetchPlaqueConfigs(PlaqueConfigCallback(onComplete))
    }

    /**
     * 本地尚未保存时记录该值
     */
    fun saveDefaultSource(source: String) {
        val existing = PrefsStore.getString(TextLookup.lookupText(""), "")
        // The first source saved is kept; later calls leave it unchanged.
        if (existing.isEmpty()) {
            PrefsStore.putString(TextLookup.lookupText(""), source)
            val tag = TextLookup.lookupText("")
            val msg = TextLookup.lookupText("") + source + " "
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
            // Clearing before addAll means each successful response fully replaces the previous
            // configs and drops none of the new duplicates.
            plaqueConfigs.clear()
            plaqueConfigs.addAll(list)
            for (config in list) {
                val functionType = config.functionType
                val moduleType = config.moduleType
                val key = TextLookup.lookupText("") + moduleType + TextLookup.lookupText("") + functionType
                // moduleType 24 stores its functionType as an int; 28 and 29 set a boolean only
                // for one functionType each, and nothing here sets those booleans back to false.
                when (moduleType) {
                    24 -> {
                        PrefsStore.putInt(TextLookup.lookupText(""), functionType)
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
            // Called after all preference writes, so the callback sees the updated list and
            // values.
            onComplete()
        }
    }

    private class DramaConfigCallback(private val adInfo: AdInfo?) : IResponse<DramaConfigBean> {

        override fun onSuccess(bean: DramaConfigBean?) {
            handleDramaConfig(bean)
        }

        override fun onFailure(code: String?, msg: String?) {
            val tag = TextLookup.lookupText("")
            val logMsg = TextLookup.lookupText("") + code + TextLookup.lookupText("") + msg
        }

        private fun handleDramaConfig(dramaConfig: DramaConfigBean?) {
            if (dramaConfig != null) {
                val tag = TextLookup.lookupText("")
                val msg = TextLookup.lookupText("") + dramaConfig
                // The limits are written before the flag and before tryHandleLaunch, so that check
                // reads the values just stored.
                PrefsStore.putInt(TextLookup.lookupText(""), dramaConfig.openScAdLowerLimit)
                PrefsStore.putInt(TextLookup.lookupText(""), dramaConfig.openScAdTopLimit)
                PrefsStore.putBoolean(TextLookup.lookupText(""), true)
                // LiveData.setValue must be called on the main thread, so this callback is
                // expected to run there.
                DramaApiHelper.feedsIntervalLiveData.setValue(dramaConfig.feedsInterval)
                tryHandleLaunch(adInfo)
                // CollectionUtils.isNotEmpty guards against a null or empty dramaList before
                // preloading.
                if (CollectionUtils.isNotEmpty(dramaConfig.dramaList)) {
                    val preloadTag = TextLookup.lookupText("")
                    val preloadMsg = TextLookup.lookupText("")
                    cacheCoverImages(dramaConfig.dramaList)
                }
            }
        }
    }
}
