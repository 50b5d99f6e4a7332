package unnamed

import android.util.Log

/**
 * The app's event tracking. Each event is written to the log with the parameters it was given;
 * the analytics service the events were meant for is not part of this app.
 */
object EventTracker {

    private const val TAG = "EventTracker"

    @JvmStatic
    fun track(eventName: String?) {
        log(eventName)
    }

    @JvmStatic
    fun track(
        eventName: String?,
        extraParams: String?,
        appBeforeVisible: String?,
        action: String?,
        scene: String?
    ) {
        log(
            eventName, "extraParams" to extraParams, "appBeforeVisible" to appBeforeVisible,
            "action" to action, "scene" to scene
        )
    }

    @JvmStatic
    fun track(
        eventName: String?,
        extraParams: String?,
        changeType: String?,
        reportTime: String?,
        appBeforeVisible: String?,
        appPkg: String?,
        appName: String?
    ) {
        log(
            eventName, "extraParams" to extraParams, "changeType" to changeType, "reportTime" to reportTime,
            "appBeforeVisible" to appBeforeVisible, "appPkg" to appPkg, "appName" to appName
        )
    }

    @JvmStatic
    fun track(
        eventName: String?,
        extraParams: String?,
        changeType: String?,
        reportTime: String?,
        versionCode: Int,
        appBeforeVisible: String?,
        appPkg: String?,
        appName: String?,
        message: String?
    ) {
        log(
            eventName, "extraParams" to extraParams, "changeType" to changeType, "reportTime" to reportTime,
            "versionCode" to versionCode, "appBeforeVisible" to appBeforeVisible, "appPkg" to appPkg,
            "appName" to appName, "message" to message
        )
    }

    @JvmStatic
    fun trackEvent(
        eventName: String?,
        action: String?,
        adProviderId: String? = null,
        adProviderName: String? = null,
        content: String? = null,
        source: String? = null,
        extra: String? = null
    ) {
        log(
            eventName, "action" to action, "adProviderId" to adProviderId, "adProviderName" to adProviderName,
            "content" to content, "source" to source, "extra" to extra
        )
    }

    /** An event with its element, style and extra, as the notifications give them. */
    @JvmStatic
    fun trackEvent(eventName: String?, action: String?, elementDesc: String?, styleType: Int?, extra: String?) {
        log(eventName, "action" to action, "elementDesc" to elementDesc, "styleType" to styleType, "extra" to extra)
    }

    /** An event with the properties that follow its name and action, in the order given. */
    @JvmStatic
    fun logEvent(eventName: String?, action: String?, vararg properties: String?) {
        log(eventName, "action" to action, "properties" to properties.filterNotNull().takeIf { it.isNotEmpty() })
    }

    /** An event and its action alone. */
    fun track(eventName: String?, action: String?) {
        trackEvent(eventName, action)
    }

    @JvmStatic
    fun clickEvent(eventName: String?, element: String?) {
        log(eventName, "click" to element)
    }

    /** One log line: the event, then each parameter that was given. */
    internal fun log(eventName: String?, vararg params: Pair<String, Any?>) {
        val given = params.filter { it.second != null }.joinToString(", ") { "${it.first}=${it.second}" }
        Log.i(TAG, "$eventName {$given}")
    }
}
