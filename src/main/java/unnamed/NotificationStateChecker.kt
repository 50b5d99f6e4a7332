package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user has turned the app's notifications off. */
object NotificationStateChecker {

    @JvmStatic
    fun isBlocked(context: Context): Boolean = !NotificationManagerCompat.from(context).areNotificationsEnabled()
}
