package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.tools.base.shortcut.ShortcutParcel;
import com.tools.base.shortcut.ShortcutType;

/**
 * Turns a shortcut's or widget's parcel into the intent that opens the app (its launcher
 * activity) on it, reads the parcel back from that intent, and goes on to the main screen with
 * it once the launch screen is done. The parcel travels as plain extras, the only kind a pinned
 * shortcut's intent may hold.
 */
public final class ShortcutIntentHelper {

    public static final String EXTRA_TYPE = "shortcut_type";
    public static final String EXTRA_NAME = "shortcut_name";
    public static final String EXTRA_EXTRA = "shortcut_extra";
    public static final String EXTRA_DESC = "shortcut_desc";
    public static final String EXTRA_CODE = "shortcut_code";
    public static final String EXTRA_LABEL = "shortcut_label";

    /** The main screen, as the manifest declares it. */
    private static final String MAIN_ACTIVITY = "com.bellalix.template.module.main.MainActivity";

    private ShortcutIntentHelper() {
    }

    /** The intent that opens the app on the parcel; null when the app has no launcher activity. */
    public static Intent createShortcutIntent(Context context, ShortcutParcel parcel) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(launchIntent.getComponent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        putParcel(intent, parcel);
        return intent;
    }

    /** A click that opens the app on the parcel; one per shortcut type. */
    public static PendingIntent createPendingIntent(Context context, ShortcutParcel parcel) {
        Intent intent = createShortcutIntent(context, parcel);
        if (intent == null) {
            return null;
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, parcel.getType().ordinal(), intent, flags);
    }

    /** The parcel the intent carries, or null when it came from no shortcut. */
    public static ShortcutParcel parse(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return null;
        }
        return new ShortcutParcel(
                ShortcutType.valueOf(intent.getStringExtra(EXTRA_TYPE)),
                intent.getStringExtra(EXTRA_NAME),
                intent.getStringExtra(EXTRA_EXTRA),
                intent.getStringExtra(EXTRA_DESC),
                intent.getIntExtra(EXTRA_CODE, 0),
                intent.getStringExtra(EXTRA_LABEL));
    }

    /** Opens the main screen with the parcel. */
    public static void launch(ShortcutParcel parcel) {
        Context context = Utils.getApp();
        Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putParcel(intent, parcel);
        context.startActivity(intent);
    }

    private static void putParcel(Intent intent, ShortcutParcel parcel) {
        intent.putExtra(EXTRA_TYPE, parcel.getType().name());
        intent.putExtra(EXTRA_NAME, parcel.getName());
        intent.putExtra(EXTRA_EXTRA, parcel.getExtra());
        intent.putExtra(EXTRA_DESC, parcel.getDesc());
        intent.putExtra(EXTRA_CODE, parcel.getCode());
        intent.putExtra(EXTRA_LABEL, parcel.getLabel());
    }
}
