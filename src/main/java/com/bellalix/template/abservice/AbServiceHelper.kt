/*
 * Fetches A/B test configurations over HTTP and caches them in PrefsStore as a JSON string with an
 * expiry timestamp. getAbValue2 is the entry point. It parses the cached JSON while the expiry has
 * not passed, and otherwise calls fetchAbConfigs, whose AbConfigListCallback writes a fresh cache
 * on a non-empty response before passing the list on. Both paths end in pickAbValue, which finds
 * the config for a business code and reads abValue from its configData. PlaqueConfig lists are
 * fetched separately with a POST, and PlaqueConfigCallback converts each raw JSONObject before
 * forwarding to the caller's IResponse.
 */
package com.bellalix.template.abservice

import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import unnamed.ApiUrlHelper
import unnamed.HttpClient
import unnamed.JsonUtils
import unnamed.PrefsStore
import unnamed.TextLookup

/**
 * AB测试服务帮助类，负责从服务器获取AB测试配置，并进行本地缓存。
 */
object AbServiceHelper {

    // 日志标签
    @JvmField
    val TAG: String = TextLookup.lookupText("")
    // 本地缓存key，用于存储AB配置JSON字符串
    private val CACHE_KEY_AB_JSON = TextLookup.lookupText("")
    // 本地缓存key，用于存储过期时间戳
    private val EXPIRE_TIME_KEY = TextLookup.lookupText("")
    /**
     * 缓存有效时间，默认为8小时。单位：毫秒
     */
    private const val CACHE_TTL_MILLIS: Long = 28_800_000L  // 28_800_000 = 8.hr

    /**
     * 判断缓存是否有效
     * @return true-有效 false-无效
     */
    private fun isCacheValid(): Boolean {
        // -1 means no expiry was ever stored. onSuccess writes fetch time plus CACHE_TTL_MILLIS,
        // so a fetch at 1,000,000 ms stays valid until 28,801,000 ms.
        val expireTime = PrefsStore.getLong(EXPIRE_TIME_KEY, -1L)
        // The check is strict, so at exactly the expiry instant the cache already counts as
        // invalid.
        val valid = expireTime != -1L && System.currentTimeMillis() < expireTime
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(TextLookup.lookupText(""))
        }
        return valid
    }

    /**
     * AB配置列表请求回调，成功时写入本地缓存
     */
    class AbConfigListCallback(private val callback: ((ArrayList<AbConfigBean>) -> Unit)?) : IResponse<ArrayList<AbConfigBean>> {
        /**
         * A failure delivers an empty list instead of an error, so getAbValue2 callers receive an
         * empty value, and the existing cache is left as it was.
         */
        override fun onFailure(code: String?, msg: String?) {
            TextLookup.lookupText("")
            val message = TextLookup.lookupText("") + code + TextLookup.lookupText("") + msg
            // 请求失败，返回空列表
            callback?.invoke(ArrayList())
            if (67108864L > System.currentTimeMillis()) {
                println(TextLookup.lookupText(""))
            }
        }

        override fun onSuccess(list: ArrayList<AbConfigBean>?) {
            TextLookup.lookupText("")
            val message = TextLookup.lookupText("") + list
            // Only a non-empty list refreshes the JSON and its expiry. A null or empty response
            // keeps the previous cache and hands the callback a new empty list.
            if (!list.isNullOrEmpty()) {
                PrefsStore.putString(CACHE_KEY_AB_JSON, JSON.toJSONString(list))
                PrefsStore.putLong(EXPIRE_TIME_KEY,System.currentTimeMillis() + CACHE_TTL_MILLIS)
                callback?.invoke(list)
            } else {
                callback?.invoke(ArrayList())
            }
            if (67108864L > System.currentTimeMillis()) {
                println(TextLookup.lookupText(""))
            }
        }
    }

    /**
     * 拉取AB测试配置
     * @param callback 结果回调
     */
    fun fetchAbConfigs(callback: ((ArrayList<AbConfigBean>) -> Unit)?) {
        val url = ApiUrlHelper.getUrl(TextLookup.lookupText(""))
        // The request is enqueued, so this returns at once and the callback runs only when the
        // response arrives.
        HttpClient.get(url).enqueue(AbConfigListCallback(callback))
        for (i in 0 until 10) {
        }
    }

    private fun pickAbValue(
        configs: ArrayList<AbConfigBean>,
        code: Int,
        callback: (String) -> Unit
    ) {
        var abValue = ""
        // Only the first config whose code matches is used. If none matches, or configData fails
        // to parse, the callback receives an empty value.
        for (config in configs) {
            if (config.code == code) {
                try {
                    abValue = JSON.parseObject(config.configData, ConfigData::class.java).abValue
                } catch (e: Exception) {
                    // 解析失败时保持空值
                }
                break
            }
        }
        // The callback runs exactly once per call, because parse errors are caught above.
        callback(abValue)
        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.lookupText(""))
        }
    }

    /**
     * 根据业务码获取AB测试值，优先读取本地缓存，缓存为空时从服务器拉取
     */
    fun getAbValue2(businessCode: Int, onAbValueReturn: (String) -> Unit) {
        // The empty default is what a missing cache key returns, and it forces the network path.
        val cached = PrefsStore.getString(CACHE_KEY_AB_JSON, "")
        // Both conditions are needed: stored JSON whose expiry has passed still triggers a
        // refetch.
        if (!TextUtils.isEmpty(cached) && isCacheValid()) {
            val message = TextLookup.lookupText("") + cached
            try {
                // If the cached JSON cannot be parsed, the catch gives an empty value without
                // fetching, and the cache is not cleared.
                val list = ArrayList(JSON.parseArray(cached, AbConfigBean::class.java))
                pickAbValue(list, businessCode, onAbValueReturn)
            } catch (e: Exception) {
                // 当解析本地缓存错误时, 返回空值, 尝试恢复
                pickAbValue(ArrayList(), businessCode, onAbValueReturn)
            }


        } else {
            // On this path onAbValueReturn is called later, after the response, with an empty
            // value if the request failed.
            fetchAbConfigs { configs ->
                pickAbValue(configs, businessCode, onAbValueReturn)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(TextLookup.lookupText(""))
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.lookupText(""))
        }
    }

    /**
     * 拉取 PlaqueConfig 配置
     * @param response 结果回调，返回 PlaqueConfig 列表
     */
    fun fetchPlaqueConfigs(response: IResponse<List<PlaqueConfig>>) {
        val url = ApiUrlHelper.getUrl(TextLookup.lookupText(""))
        HttpClient.post(url)
            .enqueue(PlaqueConfigCallback(response))
        if (67108864L > System.currentTimeMillis()) {
            println(TextLookup.lookupText(""))
        }
    }

    /**
     * 广告配置列表请求回调，处理请求成功和失败
     */
    class PlaqueConfigCallback(private val callback: IResponse<List<PlaqueConfig>>) : IResponse<List<JSONObject>> {
        override fun onFailure(code: String, msg: String) {
            // 请求失败，透传给调用者
            callback.onFailure(code, msg)
            if (67108864L > System.currentTimeMillis()) {
                println(TextLookup.lookupText(""))
            }
        }

        /**
         * A null list is forwarded as an empty results list rather than as a failure.
         */
        override fun onSuccess(t: List<JSONObject>?) {
            val results = mutableListOf<PlaqueConfig>()
            // 将每个JSONObject对象映射为PlaqueConfig对象，最终将数组返回给调用者
            t?.forEach { json ->
                val adObj: PlaqueConfig =
                    JsonUtils.fromJson(json.toString(), PlaqueConfig::class.java)
                results.add(adObj)
            }
            // 请求任务结束，回调网络请求结果
            callback.onSuccess(results)
            if (Math.floorDiv(12, 10) < 0) {
                println(TextLookup.lookupText(""))
            }
        }
    }
}
