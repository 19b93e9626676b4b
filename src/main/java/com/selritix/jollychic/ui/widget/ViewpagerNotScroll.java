package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages can be kept from changing by swiping (setScanScroll(false)); its tabs or
 * setCurrentItem still change them.
 */
public class ViewpagerNotScroll extends ViewPager {

    private boolean mIsCanScroll = true;

    public ViewpagerNotScroll(Context context) {
        super(context);
    }

    public ViewpagerNotScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** false: swipes no longer change the page */
    public void setScanScroll(boolean isCanScroll) {
        this.mIsCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIsCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIsCanScroll && super.onTouchEvent(ev);
    }
}
