/*
 * Behavior for a fixed-height child (a map) that places the dependent NestedScrollView just below
 * it, then lets the scroll view slide up over the child and back down. mDependencyTop saves the
 * scroll view's top so each layout can restore it. Touch pre-scrolls, fling animations and a
 * keyboard-height check all move the view through updateDependencyView. That method clamps the top
 * to the range from 0 to the child's height.
 */
package com.selritix.jollychic.ui.widget.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import java.util.List;

public class MapViewBehavior extends CoordinatorLayout.Behavior {

    /**
     * -1 means the scroll view has not been placed yet.
     */
    private int mDependencyTop = -1;
    private int mChildHeight;
    private View mDependencyView;
    private int mUsableHeight;
    private ValueAnimator mValueAnimator;

    public MapViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlingAnimator();
    }


    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Takes the height from the layout params, so the child is expected to declare its height
        // explicitly. Returning false keeps the default measurement.
        mChildHeight = child.getLayoutParams().height;
        child.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);

        List<View> dependencyViews = parent.getDependencies(child);
        if (dependencyViews.isEmpty()) {
            return false;
        }
        //The drop-down control
        mDependencyView = dependencyViews.get(0);

        //Initially place the drop-down control below the child
        mDependencyTop = mDependencyTop == -1 ? mChildHeight : mDependencyTop;
        ViewCompat.offsetTopAndBottom(mDependencyView, mDependencyTop);

        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only a NestedScrollView is a dependency, and only while the child is visible.
        return child.getVisibility() == View.VISIBLE && dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target,
                                       int axes, int type) {
        //Just listen to touch slides
        return child.getVisibility() == View.VISIBLE
                && type == ViewCompat.TYPE_TOUCH
                && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed,
                                  int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }

        //Scroll up, map shrink
        if (updateDependencyView(target, dy)) {
            return;
        }

        consumed[1] = dy;
    }


    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                    @NonNull View target, float velocityX, float velocityY) {
        //Slide down the list, the list moves up to the top
        if (velocityY > 0 && target.getTop() > 0) {
            // Duration is three times the time the remaining distance takes at fling speed, capped
            // at 600ms. Example: a top of 400 at 4000px/s gives 300ms.
            int duration = Math.round((target.getTop() / Math.abs(velocityY)) * 1000F) * 3;
            doPreFlingAnimator(duration, target.getTop(), 0);
            return true;
        }

        //Slide up the list, the map will scroll
        if (velocityY < 0 && !target.canScrollVertically(-1) && target.getTop() < mChildHeight) {
            int duration = Math.round(((mChildHeight - target.getTop()) / Math.abs(velocityY)) * 1000F) * 3;
            doPreFlingAnimator(duration, target.getTop(), mChildHeight);
            return true;
        }
        return false;
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Does nothing once the view's top is at or above a third of the child height.
            if (mDependencyTop <= mChildHeight / 3) {
                return;
            }

            int usableHeight = computeUsableHeight();
            if (usableHeight != mUsableHeight) {
                int usableHeightSansKeyboard = mDependencyView.getRootView().getHeight();
                int heightDifference = usableHeightSansKeyboard - usableHeight;
                // If the visible frame is more than a quarter shorter than the root view, the
                // keyboard is treated as open and the view is raised to a third of the child
                // height. Example: with a child height of 900 and a top of 900, dy is 600 and the
                // top ends at 300.
                if (heightDifference > (usableHeightSansKeyboard / 4)) {
                    if (mDependencyTop > mChildHeight / 3) {
                        updateDependencyView(mDependencyView, mDependencyTop - (mChildHeight / 3));
                    }
                }
            }
            mUsableHeight = usableHeight;
        }

        private int computeUsableHeight() {
            Rect r = new Rect();
            mDependencyView.getWindowVisibleDisplayFrame(r);
            return (r.bottom - r.top);
        }
    };


    private void initFlingAnimator() {
        mValueAnimator = new ValueAnimator();
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view moves by its current top minus the animated value, so its top follows
                // the animated value. Example: a top of 400 and a value of 350 move it up by 50.
                updateDependencyView(mDependencyView, mDependencyView.getTop() - (int) animation.getAnimatedValue());
            }
        });
    }

    private void doPreFlingAnimator(int duration, int startValue, int endValue) {
        if (mValueAnimator.isRunning()) {
            // Cancels any running animation so the new one starts from the view's current top.
            mValueAnimator.cancel();
        }
        mValueAnimator.setDuration(Math.min(duration, 600));
        mValueAnimator.setIntValues(startValue, endValue);
        mValueAnimator.start();
    }

    private boolean updateDependencyView(View target, int dy) {
        //Stop moving cases
        if ((dy < 0 && (target.canScrollVertically(-1) || target.getTop() >= mChildHeight))
                || (dy > 0 && target.getTop() <= 0)) {
            return true;
        }

        //The distance of each movement, do not exceed the target bottom, do not exceed the prerequisite of stopping scrolling
        int movDistance = dy;
        if (dy > 0 && target.getTop() < movDistance) {
            // Example: a top of 30 with dy 50 moves only 30, ending at 0.
            movDistance = target.getTop();
        }

        if (dy < 0 && ((mChildHeight - target.getTop()) < Math.abs(movDistance))) {
            // Example: a top of 850, a child height of 900 and dy -100 move only -50, ending at
            // 900.
            movDistance = target.getTop() - mChildHeight;
        }

        // Positive dy is an upward finger move, so the view shifts up by movDistance.
        ViewCompat.offsetTopAndBottom(target, -movDistance);
        // Saved so the next onLayoutChild restores this position.
        mDependencyTop = target.getTop();
        return false;
    }
}
