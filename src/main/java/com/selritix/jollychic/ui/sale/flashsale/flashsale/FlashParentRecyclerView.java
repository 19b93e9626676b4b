/*
 * Lets the parent, grandparent and great-grandparent containers scroll only until this list's top
 * reaches the screen y set by setMaxY. On ACTION_DOWN all three are barred from intercepting; on
 * each ACTION_MOVE they stay barred while the top is at or above maxY and may intercept while it
 * is below.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Applicable module: Flash Sale Goods List RecyclerView parent
 */
public class FlashParentRecyclerView extends RecyclerView {

    private int maxY;

    public FlashParentRecyclerView(Context context) {
        super(context);
    }

    public FlashParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashParentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }


    /**
     * Runs before normal dispatch so the ancestors' intercept flags are set before this view
     * handles the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void handleTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestParentsDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                updateParentsIntercept();
                break;
            default:
                break;
        }
    }

    private void updateParentsIntercept() {
        int[] viewLocation = {0,0};
        getLocationOnScreen(viewLocation);
        // Screen y grows downward, so the list counts as in place once its top is at or above
        // maxY; maxY is 0 until set.
        final boolean isReady = viewLocation[1] <= maxY;

        requestParentsDisallowIntercept(isReady);
    }

    private void requestParentsDisallowIntercept(boolean isReady) {
        // Returns without action when the parent or grandparent is missing.
        if (getParent() == null || getParent().getParent() == null) {
            return;
        }
        getParent().getParent().getParent().requestDisallowInterceptTouchEvent(isReady);
        getParent().getParent().requestDisallowInterceptTouchEvent(isReady);
        getParent().requestDisallowInterceptTouchEvent(isReady);
    }
}
