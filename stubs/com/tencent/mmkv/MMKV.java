/*
 * Stand-in for MMKV's initialisation (com.tencent:mmkv): its native library cannot load on the JVM
 * that runs the app here. The app keeps its values in PrefsStore; initialize only names the folder
 * MMKV would keep its files in, as the real call answers.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {

    private MMKV() {
    }

    /** The root folder of MMKV's files. */
    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }
}
