package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The scope the app's timed callbacks (countDown) run in: the main thread, for the app's life. */
object Callbacks : CoroutineScope by MainScope()
