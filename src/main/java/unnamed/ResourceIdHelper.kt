/*
 * Looks up a resource id by name in the app's own package through Resources.getIdentifier, which
 * returns 0 when nothing matches.
 */
package unnamed

import com.blankj.utilcode.util.Utils

object ResourceIdHelper {

    /**
     * Get resource ID by name
     */
    fun getResIdByName(resourceName: String): Int {
        return Utils.getApp().resources.getIdentifier(
            resourceName,
            StringDecoder.decode(""),
            Utils.getApp().packageName
        )
    }
}
