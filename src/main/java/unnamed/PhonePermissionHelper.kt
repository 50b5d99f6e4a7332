package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * The phone-state permission the launch screen asks for: whether it is granted, asking for it on
 * the app's settings page (the answer comes back as an activity result), and the device code that
 * its grant lets the app keep.
 */
object PhonePermissionHelper {

    private const val KEY_DEVICE_CODE = "device_code"

    @JvmStatic
    fun isGranted(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    fun hasDeviceCode(): Boolean = PrefsStore.getString(KEY_DEVICE_CODE, "").isNotEmpty()

    /** Asked already in this launch (the app's process); not kept, so each launch asks again. */
    var isPermissionRequested = false

    /** Opens the app's settings page for the permission; the result comes to the activity with [requestCode]. */
    @JvmStatic
    fun request(activity: Activity, requestCode: Int) {
        isPermissionRequested = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
    }

    /** The permission was granted: keep the device code. */
    @JvmStatic
    fun onGranted(activity: Activity) {
        val code = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        if (code != null) {
            PrefsStore.putString(KEY_DEVICE_CODE, code)
        }
    }
}
