package unnamed

/** Whether the live wallpaper shows its prompts, and whether it shows only the push icon; kept in the app's store. */
object WallpaperSwitch {

    private const val KEY_ENABLED = "wallpaper_switch_enabled"
    private const val KEY_PUSH_ONLY = "wallpaper_switch_push_only"

    fun isEnabled(): Boolean = PrefsStore.getBoolean(KEY_ENABLED, true)

    fun isPushOnly(): Boolean = PrefsStore.getBoolean(KEY_PUSH_ONLY, false)
}
