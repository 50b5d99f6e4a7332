package unnamed

/** The live wallpaper's state: whether its surface is gone. */
object WallpaperStatus {

    @Volatile
    private var surfaceDestroyed = false

    fun notifySurfaceDestroyed() {
        surfaceDestroyed = true
    }
}
