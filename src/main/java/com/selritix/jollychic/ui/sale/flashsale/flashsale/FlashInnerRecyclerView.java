/*
 * Coordinates touch handling between this goods list and the scrolling container two levels up.
 * Each event is classified by its movement since the previous event, and the first direction seen
 * locks the gesture. The view's on-screen top compared with maxY then decides whether that
 * ancestor may intercept. A listener receives 1 while that top is at or above maxY and 0
 * otherwise.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;

/**
 * Applicable module: Flash Sale Goods List RecyclerView
 */
public class FlashInnerRecyclerView extends RecyclerViewLoadMore {

    /**
     * Gesture lock values; only NONE versus PARENT versus INNER matters, and setMoveType fixes one
     * once per gesture.
     */
    private static final int MOVE_TYPE_NONE = 0;
    private static final int MOVE_TYPE_PARENT = 5;
    private static final int MOVE_TYPE_INNER = 6;

    /**
     * Results of getScrollDirection; NONE means the pointer did not move since the previous event.
     */
    private static final int DIRECTION_NONE = -1;
    private static final int DIRECTION_RIGHT = 0;
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_UP = 2;
    private static final int DIRECTION_DOWN = 3;

    /** Horizontal movement must exceed vertical movement by this factor to count as horizontal. */
    private static final float FLASH_SCROLL_XY_SLOP = 4.0F;

    /**
     * Position of the previous handled event, not only of ACTION_DOWN, because ACTION_MOVE
     * overwrites it after each classification.
     */
    private float downX;
    private float downY;
    private int moveType;
    /**
     * Screen y the view's top must reach or pass for isReady to be true; stays 0 until setMaxY is
     * called.
     */
    private int maxY;

    private OnScrollStateChanges scrollStateListener;

    public FlashInnerRecyclerView(Context context) {
        super(context);
    }

    public FlashInnerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashInnerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }


    /**
     * Runs before normal dispatch so the ancestor's intercept flag is set before this view handles
     * the event; onTouchEvent also calls handleTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void handleTouchEvent(MotionEvent event) {
        float moveX;
        float moveY;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moveType = MOVE_TYPE_NONE;

                // A new gesture starts with the grandparent barred from intercepting, so the first
                // moves reach this list.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();

                // Uses the delta since the previous event: dx 10 and dy 2 gives RIGHT because 10
                // exceeds 4 × 2, while dx 6 and dy 2 gives DOWN.
                final int scrollDirection = getScrollDirection(moveX - downX, moveY - downY);
                int[] viewLocation = {0,0};
                getLocationOnScreen(viewLocation);
                // Screen y grows downward, so isReady means the view's top is at maxY or above it.
                final boolean isReady = viewLocation[1] <= maxY;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(isReady ? 1 : 0);
                }
                if (scrollDirection == DIRECTION_NONE) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(isReady);
                } else {
                    switch (scrollDirection) {
                        case DIRECTION_RIGHT:
                        case DIRECTION_LEFT:
                            // Horizontal moves let the grandparent intercept, but only when the
                            // gesture was not already locked as vertical.
                            setMoveType(MOVE_TYPE_INNER);
                            if (moveType == MOVE_TYPE_INNER) {
                                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                        case DIRECTION_UP:
                            setMoveType(MOVE_TYPE_PARENT);
                            if (moveType == MOVE_TYPE_PARENT) {
                                // Upward moves keep the grandparent out once the list is in place
                                // and let it intercept before that.
                                getParent().getParent().requestDisallowInterceptTouchEvent(isReady);
                            }
                            break;
                        case DIRECTION_DOWN:
                            setMoveType(MOVE_TYPE_PARENT);
                            // canScrollVertically(-1) is false when the list is at its top, so a
                            // downward drag then goes to the grandparent and the listener gets 0.
                            boolean canScrollVertically = canScrollVertically(-1);
                            if (!canScrollVertically) {
                                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                                if (scrollStateListener != null) {
                                    scrollStateListener.onScrollStateChanged(0);
                                }
                            } else {
                                if (moveType == MOVE_TYPE_PARENT) {
                                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                // Storing the current point makes the next classification use only the next step's
                // delta.
                downX = moveX;
                downY = moveY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveType = MOVE_TYPE_NONE;
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        handleTouchEvent(e);
        return super.onTouchEvent(e);
    }


    /**
     * Only the first call after a reset takes effect; later calls leave the lock unchanged.
     */
    private void setMoveType(int currentMoveType) {
        if (moveType == MOVE_TYPE_NONE) {
            moveType = currentMoveType;
        }
    }

    /**
     * Horizontal wins only when |dx| is more than four times |dy|, so a tie such as dx 8 and dy 2
     * counts as vertical.
     */
    private int getScrollDirection(float moveXUnit, float moveYUnit) {
        boolean horizontalScroll = Math.abs(moveXUnit) > 0;
        boolean verticalScroll = Math.abs(moveYUnit) > 0;
        int direction;
        if (!horizontalScroll &&  !verticalScroll) {
            direction = DIRECTION_NONE;
        } else if (Math.abs(moveXUnit) > FLASH_SCROLL_XY_SLOP * Math.abs(moveYUnit)) {
            direction = moveXUnit > 0 ? DIRECTION_RIGHT : DIRECTION_LEFT;
        } else {
            direction = moveYUnit > 0 ? DIRECTION_DOWN : DIRECTION_UP;
        }
        return direction;
    }


    public void setOnScrollStateChanges(OnScrollStateChanges listener) {
        this.scrollStateListener = listener;
    }


    /**
     * Receives 1 when the list's top is at or above maxY, otherwise 0, and also 0 when a downward
     * drag reaches the list's top.
     */
    public interface OnScrollStateChanges {
        void onScrollStateChanged(int newState);
    }

}
