package com.bellalix.template.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.AppStateUtil

/** The app's checks and navigation by ARouter path. */
object ARouterUtils {

    /** Answers whether a user is signed in (the app has an account id), with the path the check was made for. */
    fun checkLogin(path: String, onLoginCallback: (Boolean, String) -> Unit) {
        onLoginCallback(AppStateUtil.getAccountId().isNotEmpty(), path)
    }

    /** Opens the page at the path; the callback tells whether it opened, with the path. */
    fun navigateForResult(path: String, callback: (Boolean, String) -> Unit) {
        ARouter.getInstance().build(path).navigation(null, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                callback(true, path)
            }

            override fun onLost(postcard: Postcard?) {
                callback(false, path)
            }
        })
    }
}
