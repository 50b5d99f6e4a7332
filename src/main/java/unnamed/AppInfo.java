package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** The app's name and version, as the reports write them. */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }
}
