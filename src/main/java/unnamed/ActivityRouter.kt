package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * Where the app's parts find the app's screens: the activity that opens the app (for widgets and
 * notifications), the device's home screen, and the launch-time module service.
 */
object ActivityRouter {

    @JvmStatic
    val instance: ActivityRouter
        get() = this

    private val provider = Provider()
    private val home = Home()
    private val service = Service()

    fun provider(): Provider? = provider

    /** The same as [provider]. */
    fun getProvider(): Provider? = provider()

    fun getHome(): Home = home

    fun getService(): Service = service

    /** The app's activity that opens the app: the manifest's launcher activity. */
    class Provider internal constructor() {

        fun activityClass(): Class<*>? {
            val app = Utils.getApp()
            val name = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className
                ?: return null
            return try {
                Class.forName(name, false, app.classLoader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        /** The same as [activityClass]. */
        fun getMainActivityClass(): Class<*>? = activityClass()
    }

    /** The device's home screen. */
    class Home internal constructor() {

        /** Nothing is kept between openings: nothing to reset. */
        fun reset() {
        }

        fun open(context: Context) {
            val intent = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Nothing stays open: nothing to close. */
        fun close() {
        }
    }

    /**
     * The module service the launch screen consults about its intent and starts with the app.
     * No module stands behind it in this app: it handles no intent, and preparing, opening,
     * preloading, initialising and starting it do nothing.
     */
    class Service internal constructor() {

        fun handlesIntent(intent: Intent?): Boolean = false

        fun prepare() {
        }

        fun open(activity: Activity) {
        }

        fun preload(context: Context) {
        }

        fun init() {
        }

        fun start() {
        }
    }
}
