package unnamed;

import android.app.Activity;
import android.app.Application;

import com.bellalix.template.permanent.PermanentNotification;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The main process's start: the local notification scheduler, and the permanent notification each
 * time the app goes to the background. The SDKs and push start through SdkBootstrap in every process.
 */
public class MainProcessDelegate implements ProcessDelegate {

    public MainProcessDelegate(Application application) {
    }

    @Override
    public void start() {
        NotificationScheduler.start();
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
            }

            @Override
            public void onBackground(Activity activity) {
                PermanentNotification.start(activity);
            }
        });
    }
}
