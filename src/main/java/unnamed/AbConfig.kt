package unnamed

/**
 * The app's AB test settings. newUserAutoClickCode is the AB code of the new-user auto-click
 * test; 0 (as here) means the app runs no such test, and AbServiceMgr then does not ask for it.
 */
object AbConfig {
    val newUserAutoClickCode: Int = 0
}
