package unnamed;

import android.content.Context;

/** The app's distribution channel, as the app keeps it ({@link AppStateUtil#getChannel()}). */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        return AppStateUtil.getChannel();
    }
}
