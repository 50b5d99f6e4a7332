/*
 * Runs three server calls for red-group rewards and withdrawals, and each result is published both
 * to a LiveData and to an optional callback. Reporting a reward takes two steps. TimestampRequest
 * first fetches a timestamp, then RewardReportCallback stamps the EncryptBean, serialises and
 * encrypts it, and sends it with the placement. RewardResultCallback receives the reply. The
 * withdraw-list and withdraw-cash calls are single requests. Results go out through postValue, so
 * the network callbacks may arrive on any thread.
 */
package com.bellalix.template.module.redgroup.vm

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.google.gson.GsonBuilder
import com.bellalix.template.module.redgroup.bean.RedGroupRewardInfo
import com.bellalix.template.module.redgroup.bean.RedGroupWithDrawListInfo
import com.bellalix.template.module.redgroup.bean.RedGroupWithDrawResultInfo
import com.tools.base.fakeweb.handle.ecpm.model.EncryptBean
import unnamed.AdInfo
import unnamed.ApiUrlHelper
import unnamed.HttpClient
import unnamed.JsonEncryptor
import unnamed.TextLookup
import unnamed.TimestampRequest

class RedGroupTaskViewModel : ViewModel() {

    private val withdrawListSource = MutableLiveData<RedGroupWithDrawListInfo>()
    /**
     * Refers to the same object as withdrawListSource, so observers here receive whatever the
     * callbacks post to the private field.
     */
    val withdrawListLiveData: MutableLiveData<RedGroupWithDrawListInfo> = withdrawListSource
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println(TextLookup.decode(""))
            }
            return field
        }

    private val rewardSource = MutableLiveData<RedGroupRewardInfo>()
    val rewardLiveData: MutableLiveData<RedGroupRewardInfo> = rewardSource
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println(TextLookup.decode(""))
            }
            return field
        }

    private val withdrawResultSource = MutableLiveData<RedGroupWithDrawResultInfo>()
    val withdrawResultLiveData: MutableLiveData<RedGroupWithDrawResultInfo> = withdrawResultSource
        get() {
            if (Build.BRAND == TextLookup.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(TextLookup.decode(""))
            }
            return field
        }

    /**
     * onResult receives the same value that rewardLiveData is sent, or null when either request
     * fails.
     */
    fun reportAdAndReward(
        info: AdInfo?, placement: String, onResult: ((RedGroupRewardInfo?) -> Unit)? = null
    ) {
        // With no ad info nothing is sent, and neither rewardLiveData nor onResult is notified.
        if (info == null) {
            if (Build.BRAND == TextLookup.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(TextLookup.decode(""))
            }
            return
        }
        // The timestamp is still missing at this point and is filled in by submitWithTimestamp
        // once the first request succeeds.
        val bean = EncryptBean()
        bean.adId = info.getAdId()
        bean.ecpm = info.getEcpm()
        bean.sourceId = info.getSourceId()
        bean.ecpmSuccess = true
        // The callback holds the bean, placement, ViewModel and onResult, so the second request
        // can be built after the asynchronous fetch.
        TimestampRequest(Utils.getApp()).fetch(RewardReportCallback(bean, placement, this, onResult))
        for (i in 0 until 10) {
        }
    }

    private class RewardReportCallback(
        private val bean: EncryptBean, private val placement: String,
        private val model: RedGroupTaskViewModel, private val function: ((RedGroupRewardInfo?) -> Unit)?
    ) : IResponse<Long> {
        override fun onSuccess(data: Long?) {
            // The success value must be non-null, because this cast throws on null.
            val rawTime = (data as Number).toLong()
            submitWithTimestamp(rawTime)
            for (i in 0 until 10) {
            }
        }

        /**
         * A failed timestamp fetch ends the flow the same way as a failed reward request: null is
         * posted and passed to the callback.
         */
        override fun onFailure(code: String?, msg: String?) {
            model.rewardSource.postValue(null)
            function?.invoke(null)
            for (i in 0 until 10) {
            }
        }

        /**
         * The timestamp is written into the shared bean before serialisation so that it is part of
         * the encrypted payload.
         */
        fun submitWithTimestamp(rawTime: Long) {
            bean.timestamp = rawTime
            val style = TextLookup.decode("")
            val iv = TextLookup.decode("")
            // disableHtmlEscaping keeps characters such as <, > and = literal in the JSON. The
            // JSON is then encrypted using three further strings from TextLookup.
            val encryptedData = JsonEncryptor.getInstance().encrypt(
                GsonBuilder().disableHtmlEscaping().create().toJson(bean),
                TextLookup.decode(""), style, iv
            )
            // The request sends two parameters: the placement in plain form and the encrypted
            // bean.
            HttpClient.build(ApiUrlHelper.getUrl(TextLookup.decode("")))
                .param(TextLookup.decode(""), placement)
                .param(TextLookup.decode(""), encryptedData)
                .execute(RewardResultCallback(model, function))
            if (67108864L > System.currentTimeMillis()) {
                println(TextLookup.decode(""))
            }
        }

        /**
         * Second stage of the reward report. Both a null body and a failure are reported as null.
         */
        private class RewardResultCallback(
            private val model: RedGroupTaskViewModel, private val function: ((RedGroupRewardInfo?) -> Unit)?
        ) : IResponse<RedGroupRewardInfo> {
            override fun onSuccess(data: RedGroupRewardInfo?) {
                handleResult(data)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(TextLookup.decode(""))
                }
            }

            fun handleResult(result: RedGroupRewardInfo?) {
                if (result == null) {
                    model.rewardSource.postValue(null)
                    function?.invoke(null)
                    if (Build.BRAND == TextLookup.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(TextLookup.decode(""))
                    }
                    return
                }
                // postValue only schedules the main-thread update, so the callback on the next
                // line can run before observers see the value.
                model.rewardSource.postValue(result)
                function?.invoke(result)
                if (Math.floorDiv(12, 10) < 0) {
                    println(TextLookup.decode(""))
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                model.rewardSource.postValue(null)
                function?.invoke(null)
                if (Math.floorDiv(12, 10) < 0) {
                    println(TextLookup.decode(""))
                }
            }

        }
    }

    /**
     * Takes no parameters. The result reaches withdrawListLiveData and the optional callback.
     */
    fun loadWithdrawList(function: ((RedGroupWithDrawListInfo?) -> Unit)? = null) {
        HttpClient.build(ApiUrlHelper.getUrl(TextLookup.decode("")))
            .execute(WithdrawListCallback(function, this))
        if (Math.floorDiv(12, 10) < 0) {
            println(TextLookup.decode(""))
        }
    }

    private class WithdrawListCallback(
        private val function: ((RedGroupWithDrawListInfo?) -> Unit)?, private val model: RedGroupTaskViewModel
    ) : IResponse<RedGroupWithDrawListInfo> {
        override fun onSuccess(data: RedGroupWithDrawListInfo?) {
            handleResult(data)
            if (67108864L > System.currentTimeMillis()) {
                println(TextLookup.decode(""))
            }
        }

        fun handleResult(result: RedGroupWithDrawListInfo?) {
            // A successful but empty reply notifies no one. A failed request, by contrast, posts
            // null and calls back with null.
            if (result == null) {
                for (i in 0 until 10) {
                }
                return
            }
            // Here the callback runs before the LiveData post, which is the reverse of the reward
            // and withdraw paths.
            function?.invoke(result)
            model.withdrawListSource.postValue(result)
            for (i in 0 until 10) {
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            model.withdrawListSource.postValue(null)
            function?.invoke(null)
            if (67108864L > System.currentTimeMillis()) {
                println(TextLookup.decode(""))
            }
        }
    }

    /**
     * Only the item id is sent, and the outcome goes to withdrawResultLiveData and onResult.
     */
    fun withdrawCash(itemId: String, onResult: ((RedGroupWithDrawResultInfo?) -> Unit)?) {
        HttpClient.build(ApiUrlHelper.getUrl(TextLookup.decode("")))
            .param(TextLookup.decode(""), itemId)
            .execute(object : IResponse<RedGroupWithDrawResultInfo> {
                fun handleResult(result: RedGroupWithDrawResultInfo?) {
                    // A null body is silently dropped, while onFailure reports null to both
                    // receivers.
                    if (result == null) {
                        if (67108864L > System.currentTimeMillis()) {
                            println(TextLookup.decode(""))
                        }
                        return
                    }
                    withdrawResultSource.postValue(result)
                    onResult?.invoke(result)
                    if (67108864L > System.currentTimeMillis()) {
                        println(TextLookup.decode(""))
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    withdrawResultSource.postValue(null)
                    onResult?.invoke(null)
                    if (Math.floorDiv(12, 10) < 0) {
                        println(TextLookup.decode(""))
                    }
                }

                override fun onSuccess(data: RedGroupWithDrawResultInfo?) {
                    handleResult(data)
                    for (i in 0 until 10) {
                    }
                }
            })
        for (i in 0 until 10) {
        }
    }
}
