package d.b.a.s;

import android.Manifest;

/**
 * The storage permissions that saving an image to the album needs.
 */
public final class a {

    public static final String[] a = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private a() {
    }
}
