/*
 * Behavior that slides a child view up and down in step with the goods-detail RecyclerView.
 * mOffsetTotal holds the child's cumulative vertical offset, clamped to the range from minus
 * (child height plus status bar height) up to 0. offset applies changes to that value, and
 * onLayoutChild reapplies it after each layout. Touch pre-scrolls move the child directly. An
 * upward fling starts a Handler loop that follows the list's scroll position until the child stops
 * moving or the list goes idle.
 */
package com.selritix.jollychic.ui.widget.behavior;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;

import java.util.List;

/**
 * Class for processing the scrolling effect of commodity details page
 */
public class GoodDetailBehavior extends CoordinatorLayout.Behavior<View> {

    //Save the vertical scrolling distance of RecycleView
    private int mScrollY;
    //Vertical offset of the control
    private int mOffsetTotal;
    //Height of the scrolling control
    private int mChildHeight;
    //The scrolling child control
    private View mChildView;

    private RecyclerView mRecyclerView;

    /**
     * Each message reads the list's scroll position. Once past the threshold, it shifts the child
     * by the change since the last message and stops if offset reports no movement. Otherwise it
     * stores the position and posts another message at once.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = GoodsDetailNavigator.getScrollY(mRecyclerView);
            //Processing fling scrolling effect
            if (scrollY >= getDistanceForScrollChildView()) {
                if (offset(scrollY - mScrollY, mChildView)) {
                    return;
                }
            }
            mScrollY = GoodsDetailNavigator.getScrollY(mRecyclerView);
            sendEmptyMessage(0);
        }
    };

    /**
     * Scroll to a certain distance after the separation
     */
    private int getDistanceForScrollChildView() {
        // The child starts moving once the list has scrolled past the picture height minus the
        // child height. Example: a picture height of 1000px and a child of 150px give 850. This
        // needs mChildView, which is set in onLayoutChild.
        return ((int) mChildView.getContext().getResources().getDimension(R.dimen.good_detail_pic_height)) - mChildHeight;
    }

    public GoodDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Finds the list by id and attaches the idle listener. Any non-null view counts as a
        // dependency.
        mRecyclerView = parent.findViewById(R.id.rv_goods_detail);
        initScrollListener();
        return dependency != null;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Only touch-driven vertical scrolls are handled here; flings go through onNestedPreFling.
        return type == ViewCompat.TYPE_TOUCH && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }

        //Scrolling down
        int scrollY = GoodsDetailNavigator.getScrollY(mRecyclerView);
        if (dy > 0) {
            if (GoodsDetailNavigator.getFirstVisiblePosition(mRecyclerView) != 0) {
                // Example: scrollY 800 with the first item off screen and a child height of 150
                // gives 950, which passes an 850 threshold.
                scrollY += mChildHeight;
            }
            //Stick the top navigation bar
            if (scrollY >= getDistanceForScrollChildView()) {
                offset(dy, child);
            }
            return;
        }

        //Whether scroll up recycleView
        if (dy < 0 && !offset(dy, child)) {
            // The scroll is consumed only when the child actually moved, so the list stays still
            // while the child slides back down.
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                    @NonNull View target, float velocityX, float velocityY) {
        //If it's fling upward, you need to process
        if (velocityY > 0) {
            // Starts the polling loop. Returning false lets the list fling normally.
            mHandler.sendEmptyMessage(0);
        }
        return false;
    }

    /**
     * Handling pull down
     */
    private boolean offset(int dy, View child) {
        if (child == null) {
            // true means "did not move" to every caller, including the Handler loop, which treats
            // it as a stop.
            return true;
        }

        int oldOffset = mOffsetTotal;
        int minPadding = -mChildHeight - ScreenManager.getInstance().getStatusBarHeight();
        // Example: with a child height of 150 and a status bar of 60, the minimum is -210.
        // Starting at 0, dy 100 gives -100, then another dy 200 clamps to -210.
        mOffsetTotal = Math.min(Math.max(mOffsetTotal - dy, minPadding), 0);

        if (oldOffset == mOffsetTotal) {
            return true;
        }

        int changeOffset = mOffsetTotal - oldOffset;
        // Only the top edge moves by the change; the bottom is kept as laid out.
        child.layout(child.getLeft(), child.getTop() + changeOffset,
                child.getRight(), child.getBottom());
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Runs the default layout first, then reapplies the saved offset so a relayout keeps the
        // child where scrolling left it.
        parent.onLayoutChild(child, layoutDirection);
        mChildView = child;
        List<View> dependencies = parent.getDependencies(child);
        if (dependencies.isEmpty()) {
            return false;
        }
        View view = dependencies.get(0);
        if (view == null || !ViewCompat.isLaidOut(dependencies.get(0))) {
            return true;
        }

        // mChildHeight stays 0 until the first laid-out pass reaches this line.
        mChildHeight = child.getMeasuredHeight();
        int top = child.getTop() + mOffsetTotal;
        int bottom = child.getBottom();
        int right = child.getRight();
        int left = child.getLeft();
        child.layout(left, top, right, bottom);
        return true;
    }

    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A stopped scroll cancels the fling polling loop.
                    mHandler.removeMessages(0);
                }
            }
        });
    }
}
