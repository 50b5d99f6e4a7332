/*
 * Stand-in for FreeReflection (me.weishu:free_reflection, not served): it lifted Android's limits on
 * reflecting hidden platform APIs. Nothing is lifted here; unseal answers 0, its "done" answer.
 */
package me.weishu.reflection;

import android.content.Context;

public final class Reflection {

    private Reflection() {
    }

    public static int unseal(Context context) {
        return 0;
    }
}
