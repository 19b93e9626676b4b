/*
 * Shares touch gestures between this list and the scrollable parents around it, deciding on each
 * move whether a parent may intercept. Both dispatchTouchEvent and onTouchEvent run
 * handleMotionEvent. A down claims the gesture, and each move is classified by direction and
 * combined with whether the view's top on screen lies below maxY. The first direction recognised
 * locks the move type until the next down, up or cancel. Every move reports an enable or disable
 * state to the optional OnScrollStateChanges listener.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.widget.RecyclerViewLoadMoreWithBottomView;

/**
 * <pre>
 *     描    述：ViewPager、Fragment + RecyclerView 冲突
 * </pre>
 */
public class InnerRecyclerView extends RecyclerViewLoadMoreWithBottomView {

    /**
     * Tolerance in pixels added to maxY before the view counts as lying below it.
     */
    private static final int POSITION_OFFSET = 3;

    private static final int ORIENTATION_UNKNOWN = -1;
    private static final int ORIENTATION_HORIZONTAL_FINGER_LEFT = 0;
    private static final int ORIENTATION_HORIZONTAL_FINGER_RIGHT = 1;
    private static final int ORIENTATION_VERTICAL_FINGER_UP = 2;
    private static final int ORIENTATION_VERTICAL_FINGER_DOWN = 3;

    private static final int MOVE_TYPE_DEFAULT = 0;
    private static final int MOVE_TYPE_VERTICAL = 5;
    private static final int MOVE_TYPE_HORIZONTAL = 6;

    private float downX;
    private float downY;

    /**
     * Screen y that the view's top may reach while it still scrolls by itself; 0 until setMaxY is
     * called.
     */
    private int maxY;
    /**
     * Direction locked for the current gesture; MOVE_TYPE_DEFAULT means none has been recognised
     * yet.
     */
    private int mMoveType;
    private OnScrollStateChanges mOnScrollStateChanges;

    public InnerRecyclerView(Context context) {
        super(context);
    }

    public InnerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleMotionEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleMotionEvent(event);
        return super.onTouchEvent(event);
    }

    private void handleMotionEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                downY = eventY;

                mMoveType = MOVE_TYPE_DEFAULT;

                // Claims the whole gesture at the start so the parent can't intercept before a
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                requestDisallowIntercept(eventX, eventY);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveType = MOVE_TYPE_DEFAULT;
                break;

            default:
                break;
        }
    }

    private void requestDisallowIntercept(float eventX, float eventY) {
        // downX and downY only move on once a direction is recognised, so small moves add up until
        // together they pass the threshold in getOrientation.
        int screenOrientation = getOrientation(eventX - downX, eventY - downY);

        int[] location = new int[]{0, 0};
        getLocationOnScreen(location);

        int state = OnScrollStateChanges.STATE_SCROLL_ENABLE;
        // With maxY 200, a top at y 204 disables scrolling while a top at 203 still enables it.
        if (location[1] > maxY + POSITION_OFFSET) {
            state = OnScrollStateChanges.STATE_SCROLL_DISABLE;
        }

        if (mOnScrollStateChanges != null) {
            mOnScrollStateChanges.onScrollStateChanged(state);
        }

        // Below the threshold, the parent is blocked while scrolling is enabled and may intercept
        // while it is disabled; the reference point stays where it is.
        if (screenOrientation == ORIENTATION_UNKNOWN) {
            getParent().requestDisallowInterceptTouchEvent(state != OnScrollStateChanges.STATE_SCROLL_DISABLE);
            return;
        }

        handleEventByOrientation(screenOrientation, state != OnScrollStateChanges.STATE_SCROLL_DISABLE);

        downX = eventX;
        downY = eventY;
    }

    private void handleEventByOrientation(int screenOrientation, boolean isScrollable) {
        switch (screenOrientation) {
            case ORIENTATION_HORIZONTAL_FINGER_LEFT:
            case ORIENTATION_HORIZONTAL_FINGER_RIGHT:
                // Horizontal moves hand the gesture back to the parent unless the gesture is
                // already locked as vertical.
                setMoveType(MOVE_TYPE_HORIZONTAL);
                if (mMoveType == MOVE_TYPE_HORIZONTAL) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case ORIENTATION_VERTICAL_FINGER_UP:
                setMoveType(MOVE_TYPE_VERTICAL);
                if (mMoveType == MOVE_TYPE_VERTICAL) {
                    // Finger moving up: the parent is blocked only while scrolling is enabled, so
                    // when the view sits below maxY the parent can take the gesture.
                    getParent().requestDisallowInterceptTouchEvent(isScrollable);
                }
                break;

            case ORIENTATION_VERTICAL_FINGER_DOWN:
                setMoveType(MOVE_TYPE_VERTICAL);
                // canScrollVertically(-1) is false at the top of the list, so pulling further down
                // goes to the parent and the listener is told disabled, even in a gesture locked
                // as horizontal.
                if (!canScrollVertically(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (mOnScrollStateChanges != null) {
                        mOnScrollStateChanges.onScrollStateChanged(OnScrollStateChanges.STATE_SCROLL_DISABLE);
                    }
                    break;
                }

                if (mMoveType == MOVE_TYPE_VERTICAL) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            default:
                break;
        }
    }

    private void setMoveType(int moveType) {
        // Only the first recognised direction of a gesture is stored; later ones are ignored until
        // down, up or cancel resets it.
        if (mMoveType == MOVE_TYPE_DEFAULT) {
            mMoveType = moveType;
        }
    }

    private int getOrientation(float xDiff, float yDiff) {
        // Moves of 4 px or less on both axes return unknown. Horizontal needs |x| above four times
        // |y|, so (20, 3) is horizontal and (10, 5) vertical. Positive x maps to FINGER_LEFT and
        // positive y to FINGER_DOWN, as the constants stand.
        if (Math.abs(xDiff) > 4 || Math.abs(yDiff) > 4) {
            if (Math.abs(xDiff) > Math.abs(yDiff) * 4) {
                return xDiff > 0 ? ORIENTATION_HORIZONTAL_FINGER_LEFT : ORIENTATION_HORIZONTAL_FINGER_RIGHT;

            } else {
                return yDiff > 0 ? ORIENTATION_VERTICAL_FINGER_DOWN : ORIENTATION_VERTICAL_FINGER_UP;
            }
        }

        return ORIENTATION_UNKNOWN;
    }

    public void setOnScrollStateChanges(OnScrollStateChanges onScrollStateChanges) {
        mOnScrollStateChanges = onScrollStateChanges;
    }

    /**
     * Hears a state on every move, plus an extra disable when the list is pulled down at its top.
     */
    public interface OnScrollStateChanges {

        int STATE_SCROLL_DISABLE = 0;
        int STATE_SCROLL_ENABLE = 1;

        void onScrollStateChanged(int state);
    }
}
