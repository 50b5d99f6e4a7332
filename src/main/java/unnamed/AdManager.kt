package unnamed

import android.app.Activity
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

/** Loads an ad for a position ahead of time, then shows the loaded ad. */
object AdManager {

    private var handler: XYAdHandler? = null

    /** Starts loading an ad for the position; it becomes the current ad. */
    fun preloadAd(activity: Activity, position: String) {
        handler = XYAdHandler(activity, XYAdRequest(position), AdContainerConfig()).also { it.X0() }
    }

    /** Shows the current ad, telling the callback of its life; with none loaded, the show fails. */
    fun showAd(activity: Activity, callback: AdCallback) {
        val current = handler ?: return callback.onAdShowFailed()
        current.r1(callback)
        current.v1(activity)
    }

    fun currentAdHandler(): XYAdHandler? = handler
}
