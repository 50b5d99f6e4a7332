package unnamed

/** Hands an uncaught crash to a listener, then to the handler that was there before. */
object CrashMonitor {

    interface Listener {
        fun onCrash(message: String?, throwable: Throwable?)
    }

    fun setListener(listener: Listener) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            listener.onCrash(throwable.message, throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }
}
