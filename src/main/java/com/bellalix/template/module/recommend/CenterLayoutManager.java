/*
 * Lays out a RecyclerView like LinearLayoutManager but replaces smooth scrolling so the target
 * item ends up centered. smoothScrollToPosition builds a CenterSmoothScroller for the position.
 * That scroller computes the offset from the item's center to the container's center and moves at
 * a speed tied to screen density.
 */
package com.bellalix.template.module.recommend;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StringDecoder;

/**
 * @desc 平滑滚动时使目标子View居中的LayoutManager
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
        
    }

    /**
     * 平滑滚动使选中子View居中
     *
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built per call from the RecyclerView's context; starting it stops any
        // other smooth scroll still running.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
            
        }

        /**
         * Returns the distance from the view's center to the box's center and ignores
         * snapPreference. For example, box 0..1000 and view 100..300 give 500 - 200 = 300. Both
         * halves use integer division, so odd sizes round down by up to one pixel.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 子View中心与容器中心的距离
            int dt = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            return dt;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, fixed at 100 ms per inch of travel. At 480 dpi each pixel
            // takes about 0.21 ms, so 1000 px take about 208 ms.
            float speed = 100f / displayMetrics.densityDpi;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            return speed;
        }
    }

    // region 构造方法

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        
    }

    // endregion
}
