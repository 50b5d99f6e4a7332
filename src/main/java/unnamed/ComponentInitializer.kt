package unnamed

import android.app.Application

/** Started the shared components of the SDK's modules, which are not part of this app: nothing to start. */
object ComponentInitializer {

    fun init(application: Application) {
    }
}
