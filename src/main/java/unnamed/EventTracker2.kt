package unnamed

/**
 * The app's second event tracker, as the launch screen, notifications and the red packet and
 * withdraw screens call it. Its events go to the same log as [EventTracker]'s.
 */
object EventTracker2 {

    /** An event with the properties that follow its name and action, in the order given. */
    @JvmStatic
    fun logEvent(eventName: String?, action: String?, vararg properties: String?) {
        EventTracker.log(eventName, "action" to action, "properties" to properties.filterNotNull().takeIf { it.isNotEmpty() })
    }

    @JvmOverloads
    fun trackEvent(
        eventName: String?,
        action: String?,
        elementDesc: String? = null,
        styleType: Int? = null,
        extra: String? = null
    ) {
        EventTracker.log(eventName, "action" to action, "elementDesc" to elementDesc, "styleType" to styleType, "extra" to extra)
    }

    /** The same as [trackEvent], under the name the withdraw result view uses. */
    fun track(eventName: String?, action: String?) {
        trackEvent(eventName, action)
    }
}
