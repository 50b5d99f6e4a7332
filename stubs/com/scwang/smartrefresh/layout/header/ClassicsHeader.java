/*
 * Stand-in for SmartRefreshLayout 1.x's classic header (not served): a line of text that tells the
 * refresh state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
