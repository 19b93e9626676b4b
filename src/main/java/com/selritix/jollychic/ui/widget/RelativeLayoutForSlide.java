/*
 * A RelativeLayout that tells a RightSlideListener when the user drags to the right. Both
 * onInterceptTouchEvent and onTouchEvent save the down x in start_x and compare later x values
 * against it. A rightward gap larger than 20 pixels calls rightSlide. While intercepting, this
 * check runs on every move, so one drag can notify the listener several times.
 * setRightSlideListener must be called before a swipe crosses the threshold, because rightSlide is
 * called directly on the stored listener.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * @describe RelativeLayout向右滑动时通知监听
 */

public class RelativeLayoutForSlide extends RelativeLayout {
    private int start_x=0;
    private int event_x=0;
    private static final int DIS_OFFSET=20;
    private static final int DIS_CLICK = 2;

    private RightSlideListener mRightSlideListener;
    public RelativeLayoutForSlide(Context context) {
        super(context);
    }

    public RelativeLayoutForSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutForSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //自消耗事件
        int action=event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                start_x=(int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                event_x=(int) event.getX();

                // For example, a down at x=100 and an up at x=125 gives a gap of 25, which is more
                // than 20, so the listener fires.
                if(event_x>start_x&&(event_x-start_x)>DIS_OFFSET){
                    mRightSlideListener.rightSlide();
                }
                // A total movement under 2 pixels in either direction counts as a tap, and
                // returning false on that up leaves it unconsumed.
                if(Math.abs(event_x-start_x)<DIS_CLICK){
                    return false;
                }
                break;

            default:
                break;
        }
        // Returning true, including on the down, keeps the rest of the gesture coming to this
        // view.
        return true;//自我消耗
    }

    @Override
    public  boolean onInterceptTouchEvent(MotionEvent event) {
        //拦截滑动事件
        int action=event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                start_x=(int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                event_x=(int) event.getX();
                // Each move past the threshold calls rightSlide again, not only the first one.
                if(event_x>start_x&&(event_x-start_x)>DIS_OFFSET){
                    mRightSlideListener.rightSlide();
                }
                break;
            case MotionEvent.ACTION_UP:
                event_x=(int) event.getX();
                if(event_x>start_x&&(event_x-start_x)>DIS_OFFSET){
                    mRightSlideListener.rightSlide();
                    // Returning true intercepts the gesture from the children once the swipe
                    // qualifies on release.
                    return true;
                }
                break;


            default:
                break;
        }
        // In every other case the default RelativeLayout interception decision applies.
        return super.onInterceptTouchEvent(event);
    }

    public void setRightSlideListener(RightSlideListener rightSlideListener){
        mRightSlideListener=rightSlideListener;
    }

    public interface RightSlideListener{
        void rightSlide();
    }
}
