package unnamed

import android.app.Activity
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

/** Loads an ad for a position ahead of time, then shows the loaded ad. */
object AdManager {

    private var handler: XYAdHandler? = null

    /** Starts loading an ad for the position; it becomes the current ad. */
    fun preloadAd(activity: Activity, position: String) {
        handler = XYAdHandler(activity, XYAdRequest(position), AdContainerConfig()).also { it.load() }
    }

    /** Shows the current ad, telling the callback of its life; with none loaded, the show fails. */
    fun showAd(activity: Activity, callback: AdCallback) {
        val current = handler ?: return callback.onAdShowFailed()
        current.setAdListener(callback)
        current.show(activity)
    }

    fun currentAdHandler(): XYAdHandler? = handler
}
