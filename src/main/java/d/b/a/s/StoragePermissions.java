package d.b.a.s;

import android.Manifest;

/**
 * The storage permissions that saving an image to the album needs.
 */
public final class StoragePermissions {

    public static final String[] SAVE_IMAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private StoragePermissions() {
    }
}
