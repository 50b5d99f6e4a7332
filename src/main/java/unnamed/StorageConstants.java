/*
 * Holds the external storage root path and an app folder path joined beneath it with the platform
 * separator.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StorageConstants {

    interface Paths {

        String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();

        /**
         * Computed once, when Paths is first initialized.
         */
        String appDirPath = externalStorageRoot
                + File.separator
                + StringDecoder.decode("");
    }
}
