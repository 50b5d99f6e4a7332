package unnamed;

import com.blankj.utilcode.util.ConvertUtils;

/** Converts dp to pixels with the screen's density: blankj's ConvertUtils.dp2px under the name the wallpaper calls. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(int dp) {
        return ConvertUtils.dp2px(dp);
    }

    public static int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
