/*
 * Lets a RecyclerView nested in a scrolling parent claim touches by its screen position. On down
 * it always tells the parent not to intercept. On each move it allows parent interception only
 * while this view's top is below maxY.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套的RecyclerView，根据自身位置控制父布局是否拦截触摸事件
 */
public class TableRecyclerView extends RecyclerView {
    /**
     * Screen y limit in pixels; it stays 0 until setMaxY is called.
     */
    private int maxY;

    public TableRecyclerView(Context context) {
        super(context);
    }

    public TableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleMotionEvent(ev);
        // The parent's flag is updated before the event is handled normally.
        return super.dispatchTouchEvent(ev);
    }

    //按下时禁止父布局拦截；移动时仅当自身在屏幕上的位置不大于maxY时禁止父布局拦截
    private void handleMotionEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestPrarentDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                requestIntercept();
                break;
        }

    }

    private void requestIntercept() {
        int[] loc = {0,0};
        this.getLocationOnScreen(loc);
        // With maxY 300, a top at y = 250 keeps the parent out, while a top at y = 400 lets the
        // parent intercept and scroll itself.
        requestPrarentDisallowInterceptTouchEvent(loc[1] <= maxY);
    }

    private void requestPrarentDisallowInterceptTouchEvent(boolean isDisAllowIntercept) {
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(isDisAllowIntercept);
    }
}
