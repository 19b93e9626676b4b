/*
 * Measures every page child at unbounded height, then fixes the pager's own height to the tallest
 * one before the normal pager measure runs.
 */
package com.selritix.jollychic.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pager as tall as its tallest page, so it can wrap its content inside a list.
 */
public class RtlViewPagerHeight extends RtlViewPager {

    public RtlViewPagerHeight(Context context) {
        super(context);
    }

    public RtlViewPagerHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The width spec is passed on as it is. An UNSPECIFIED height lets each page report
            // its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or only zero-height ones, the parent's original height spec is kept.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
