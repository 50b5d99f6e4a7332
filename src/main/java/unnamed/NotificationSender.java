package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bellalix.template.R;
import com.blankj.utilcode.util.Utils;

/**
 * Posts the scheduled local notifications: one per channel and tag, under the default id, on the
 * app's channel; a click opens the app's launch screen. Each post counts towards the scheduler's
 * daily limit.
 */
public final class NotificationSender {

    public static final int DEFAULT_ID = 1001;

    public static final String CHANNEL_ID = TextLookup.lookupText("");

    private NotificationSender() {
    }

    /** The flags of the notifications' pending intents: updated in place, immutable where Android has it. */
    public static int getRequestFlags() {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    public static void send(int channel, String tag) {
        Context context = Utils.getApp();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManagerCompat.IMPORTANCE_HIGH));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent contentIntent = PendingIntent.getActivity(context, channel, intent, getRequestFlags());
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(tag, DEFAULT_ID, notification);
        NotificationScheduler.recordSent(channel, tag);
    }
}
