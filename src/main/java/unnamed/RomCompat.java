package unnamed;

import android.app.Activity;

/**
 * The launch screen's special handling of OPPO and VIVO devices. What it changed lives in those
 * ROMs' own settings, which are not part of this app: apply changes nothing.
 */
public final class RomCompat {

    private RomCompat() {
    }

    public static void apply(Activity activity) {
    }
}
