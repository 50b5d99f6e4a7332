package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/** Starts an activity from the application's context, in a new task when asked. */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void start(Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Utils.getApp().startActivity(intent);
    }
}
