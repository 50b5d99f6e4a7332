package unnamed;

import android.content.Context;

/** Another name of {@link ChannelUtil}. */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        return ChannelUtil.getChannel(context);
    }
}
