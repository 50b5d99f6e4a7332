package com.bellalix.template.module.withdraw.viewmodel

import androidx.lifecycle.ViewModel
import com.bellalix.template.module.withdraw.bean.EarnSpeedupInfo
import com.blizzard.tool.network.response.IResponse
import unnamed.AdInfo
import unnamed.ApiUrlHelper
import unnamed.HttpClient
import unnamed.TextLookup

/** The lottery the user draws for a reward video watched to the end. */
class LotteryViewModel : ViewModel() {

    /**
     * Asks the server to draw the lottery for the ad just watched (its position, eCPM and ids);
     * [callback] gets the result, or null when the server gave none or could not be reached.
     * The server path is hidden, as every path of the app's server.
     */
    fun draw(adInfo: AdInfo, callback: (EarnSpeedupInfo?) -> Unit) {
        HttpClient.post(ApiUrlHelper.getUrl(TextLookup.lookupText("")))
            .param("position", adInfo.position)
            .param("ecpm", adInfo.ecpm)
            .param("adId", adInfo.adId)
            .param("sourceId", adInfo.sourceId)
            .execute(object : IResponse<EarnSpeedupInfo> {
                override fun onSuccess(data: EarnSpeedupInfo?) {
                    callback(data)
                }

                override fun onFailure(code: String?, msg: String?) {
                    callback(null)
                }
            })
    }
}
