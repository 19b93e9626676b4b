package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The goods picture gallery's pager. Its pages are zoomable pictures: a multi-touch gesture whose
 * pointer the pager no longer tracks is ignored instead of crashing the gallery.
 */
public class CustomGoodDetailViewpager extends ViewPager {

    public CustomGoodDetailViewpager(Context context) {
        super(context);
    }

    public CustomGoodDetailViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
