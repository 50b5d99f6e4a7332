package unnamed;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the app's notifications on the channels named by their keys. Each key has a switch, on
 * until it is switched off (kept for the process, whichever context asked); a post on a key
 * switched off is dropped unless forced.
 */
public final class NotifyManagerWrapper {

    private static final Map<NotifyKey, Boolean> switches = new HashMap<>();

    private final Context context;

    private NotifyManagerWrapper(Context context) {
        this.context = context;
    }

    public static NotifyManagerWrapper get(Context context) {
        return new NotifyManagerWrapper(context.getApplicationContext());
    }

    public void setSwitch(NotifyKey key, boolean on) {
        switches.put(key, on);
    }

    /** Posts the notification under tag and id on the key's channel (made if missing). */
    public void post(String tag, int id, NotifyKey key, NotificationCompat.Builder builder, boolean force, boolean alertOnce) {
        if (!force && Boolean.FALSE.equals(switches.get(key))) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(key.id) == null) {
                manager.createNotificationChannel(new NotificationChannel(key.id, key.name, NotificationManagerCompat.IMPORTANCE_HIGH));
            }
            builder.setChannelId(key.id);
        }
        builder.setOnlyAlertOnce(alertOnce);
        manager.notify(tag, id, builder.build());
    }
}
