package unnamed;

import android.content.res.Resources;

/** Converts dp to pixels with the screen's density. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
