package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The app's distribution channel: a setting of the build, the manifest's {@code CHANNEL} meta-data. */
public final class ChannelUtil {

    private static final String META_CHANNEL = "CHANNEL";

    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString(META_CHANNEL, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
