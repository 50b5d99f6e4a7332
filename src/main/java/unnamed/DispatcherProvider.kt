package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the screens launch their view work on: the main thread's. */
object DispatcherProvider {

    fun get(): CoroutineDispatcher = Dispatchers.Main
}
