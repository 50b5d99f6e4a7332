package unnamed

import android.app.Application

/** Started the SDK's feature modules, which are not part of this app: nothing to start. */
object ModuleInitializer {

    fun init(application: Application) {
    }
}
