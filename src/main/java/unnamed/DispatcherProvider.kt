package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher the screens launch their view work on: the main thread's, as [g47.c] gives it. */
object DispatcherProvider {

    fun get(): CoroutineDispatcher = g47.c()
}
