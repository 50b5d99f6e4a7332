package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * Ties a posted notification to its tag. [bind] keeps, for the tag, what to do when the
 * notification that carries the tag (in its extras, under the key) is gone; if it is not among the
 * app's active notifications when bound (not shown), that is done at once. [unbind] forgets the tag.
 */
object OverlayViewHelper {

    private val bound = HashMap<String, () -> Unit>()

    /** The id of the channel to post on: the channel as the manager holds it, else the id asked for. */
    fun resolveChannel(manager: NotificationManagerCompat, channelId: String): String =
        manager.getNotificationChannel(channelId)?.id ?: channelId

    fun bind(context: Context, tag: String, key: String, onGone: () -> Unit) {
        bound[tag] = onGone
        // the active notifications can be read from Android 6 on; before, the post is taken as shown
        val shown = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            context.getSystemService(NotificationManager::class.java)?.activeNotifications
                ?.any { it.notification.extras.getString(key) == tag } ?: false
        if (!shown) {
            bound.remove(tag)?.invoke()
        }
    }

    fun unbind(tag: String) {
        bound.remove(tag)
    }
}
