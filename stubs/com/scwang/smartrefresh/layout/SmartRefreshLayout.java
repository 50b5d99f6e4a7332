/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): only the
 * app-wide default header and footer makers that the Application sets. The makers are kept for
 * the refresh layouts to come; no screen of this app holds one.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    /** Makes the header a refresh layout shows. */
    public interface HeaderCreator {
        View createRefreshHeader(Context context, SmartRefreshLayout layout);
    }

    /** Makes the footer a refresh layout shows. */
    public interface FooterCreator {
        View createRefreshFooter(Context context, SmartRefreshLayout layout);
    }

    private static HeaderCreator headerCreator;
    private static FooterCreator footerCreator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(HeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(FooterCreator creator) {
        footerCreator = creator;
    }
}
