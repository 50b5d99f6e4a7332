package com.tools.base.wechat.vm

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.tools.base.wechat.bean.UserInfo
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/** Signs the user in with WeChat, through the share SDK. */
class WeChatLoginViewModel : ViewModel() {

    /** [onSuccess] gets the WeChat user; [onError] the reason the sign-in failed. */
    fun login(activity: Activity, onSuccess: (UserInfo) -> Unit, onError: (String) -> Unit) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                onSuccess(UserInfo(data["uid"], data["name"], data["iconurl"]))
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                onError(t.message ?: "")
            }
        })
    }
}
