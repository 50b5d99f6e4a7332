package unnamed

import android.content.res.Resources
import com.blankj.utilcode.util.Utils

object ResourceIdHelper {

    /**
     * Get resource ID by name
     */
    fun getResIdByName(resourceName: String): Int {
        val resources: Resources = Utils.getApp().resources

        return resources.getIdentifier(
            resourceName,
            StringDecoder.decode(""),
            Utils.getApp().packageName
        )
    }
}
