/*
 * A web view that decides from each touch gesture whether its parents may take over the events.
 * Touches with two or more pointers always keep the events here. A single-pointer move that is
 * more horizontal than vertical, measured from the last down position, does the same. The event is
 * then passed on to the base web view in every case.
 */
package com.selritix.jollychic.ui.goods.certificate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selritix.jollychic.ui.widget.webview.BaseWebView;

public class GoodsDetailWebView extends BaseWebView {

    /**
     * Set on ACTION_DOWN and used as the origin for every later move in the same gesture.
     */
    private float downX;
    private float downY;

    public GoodsDetailWebView(Context context) {
        super(context);
    }

    public GoodsDetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            // This stops parent views from intercepting multi-finger gestures such as pinch zoom.
            requestDisallowInterceptTouchEvent(true);
        } else {
            handleTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }

    private void handleTouchEvent(MotionEvent event) {
        float startX = event.getX();
        float startY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = startX;
                downY = startY;
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(startX, startY);
                break;
            default:
                break;
        }
    }

    private void handleMove(final float startX, final float startY) {

        // For example, a down at (100,200) and a move to (140,210) give dx 40 and dy 10, so the
        // result is 6 and the parents are blocked. A move to (105,260) gives 5, so the parents may
        // still intercept.
        float distanceX = startX - downX;
        float distanceY = startY - downY;

        int moveDirection = computeDirection(distanceX, distanceY);
        // 6: mostly horizontal movement, keep the touch events in this view
        if (moveDirection == 6) {
            requestDisallowInterceptTouchEvent(true);
        }

    }

    /**
     * Returns 0 for no movement, 6 for mostly horizontal and 5 for mostly vertical movement.
     */
    private int computeDirection(float distanceX, float distanceY) {
        if ((Math.abs(distanceX) > 0) || (Math.abs(distanceY) > 0)) {
            // Equal non-zero distances count as vertical and return 5.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                return 6;
            } else {
                return 5;
            }
        } else {
            return 0;
        }
    }

}
