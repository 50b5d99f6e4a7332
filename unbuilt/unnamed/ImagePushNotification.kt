/*
 * Builds an image notification whose layout comes from the push config's style and whose picture
 * is loaded from the config's image URL. createRemoteViews picks one of three layout heights and
 * wires the close button to the base class's close intent. It then waits for the image, and if
 * loading fails it returns the views with no image.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.tools.base.shortcut.ShortcutType
import com.xmiles.module_push.R
import com.xx.oo.localnotify.bean.PushConfig

class ImagePushNotification(config: PushConfig) : BasePushNotification(config) {

    override fun getNotifyId(): Int = 6666

    override fun getTitle(): String = "图片"

    override fun createRemoteViews(context: Context): RemoteViews {
        // Checked in order, so a style containing "104" wins even if it also contains "88". A null
        // or other style falls back to the 96 layout.
        val remoteViews = if (getPushConfig().getStyle()?.contains("104") == true) {
            RemoteViews(context.packageName, R.layout.layout_notify_image_push_height104)
        } else if (getPushConfig().getStyle()?.contains("88") == true) {
            RemoteViews(context.packageName, R.layout.layout_notify_image_push_height88)
        } else {
            RemoteViews(context.packageName, R.layout.layout_notify_image_push_height96)
        }
        remoteViews.setOnClickPendingIntent(R.id.iv_close, createClosePendingIntent(context))

        try {
            // submit().get() waits on the calling thread until the load finishes or fails.
            val bitmap: Bitmap = ImageLoader.with(context)
                .asBitmap()
                .load(getPushConfig().getImageUrl())
                .submit()
                .get()
            remoteViews.setImageViewBitmap(R.id.iv_img, bitmap)
        } catch (e: Exception) {
            return remoteViews
        }

        return remoteViews
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun getType(): ShortcutType {
        return ShortcutType.NOTIFY_IMAGE
    }
}
