package unnamed;

import android.content.Context;

/** The user id the SDKs are given: the app's signed-in user ({@link AppStateUtil#getUserId()}). */
public final class UserIdUtil {

    private UserIdUtil() {
    }

    public static String getUserId(Context context) {
        return AppStateUtil.getUserId();
    }
}
