/*
 * Wraps SwipeRefreshLayout so a pull only starts a refresh when the content is at its top. It also
 * refuses while a title bar found in the window sits above the top of the screen. canChildScrollUp
 * defers to a custom callback when one is set. Otherwise it ORs the title check, the base check
 * and the tracked scroll view. onInterceptTouchEvent marks a gesture as horizontal on its first
 * sideways move and stops intercepting until the next down. refreshAgainForClick starts a refresh
 * from code through the listener given to setOnRefreshListenerForJollyChic.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selritix.jollychic.R;

public class SwipeRefreshLayoutForJollyChic extends SwipeRefreshLayout{

    /**
     * Once set, this replaces all default checks; child is mScrollView, which may be null.
     */
    public interface OnChildScrollUpCallback {
        boolean canChildScrollUp(SwipeRefreshLayoutForJollyChic refreshLayout, @Nullable View child);
    }

    public interface OnRefreshListenerForJollyChic extends OnRefreshListener {

        @Override
        void onRefresh();

    }

    private float mStartY;
    private float mStartX;
    /**
     * Latch set by the first mostly-sideways move and cleared on down, up and cancel.
     */
    private boolean mIsScrollHorizontal;
    /**
     * Stays 0 until resetViewEndTarget is called; refreshAgainForClick then uses 200 px.
     */
    private int mViewEndTarget;
    private View mScrollView;
    private View mTitleView;
    /**
     * Also set by getTitleView when no suitable root is found, so the parent walk is not repeated.
     */
    private boolean mHasNoTitleView;
    private OnChildScrollUpCallback mChildScrollUpCallback;
    private OnRefreshListenerForJollyChic mOnRefreshListener;

    public SwipeRefreshLayoutForJollyChic(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutForJollyChic(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews(){
        // When several children qualify, the last one is kept; setScrollView can set or replace
        // it.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof RecyclerView
                    || childView instanceof ScrollView
                    || childView instanceof NestedScrollView) {
                mScrollView  = childView;
            }
        }

        setColorSchemeResources(R.color.grey_font3);
    }

    public void refreshAgainForClick(){
        if (mOnRefreshListener == null){
            return;
        }
        setRefreshing(true);
        // The spinner is shown before the listener runs. The end offset is 200 px unless set:
        // after resetViewEndTarget(350) it is 350.
        setProgressViewEndTarget(false, mViewEndTarget == 0 ? 200 : mViewEndTarget);
        mOnRefreshListener.onRefresh();
    }
    public void setOnRefreshListenerForJollyChic(OnRefreshListenerForJollyChic onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
        // The listener is kept as well as registered, so refreshAgainForClick can call it
        // directly.
        setOnRefreshListener(mOnRefreshListener);
    }

    public void setScrollView(View scrollView) {
        mScrollView = scrollView;
    }

    public void setTitleView(View titleView) {
        mTitleView = titleView;
    }

    public void setHasNoTitleView(boolean hasNoTitleView) {
        mHasNoTitleView = hasNoTitleView;
    }

    /**
     * 重新设置刷新进度圈的结束位置
     * */
    public void resetViewEndTarget(int viewEndTarget){
        mViewEndTarget = viewEndTarget;
        // The true argument makes the spinner scale as it moves to the new end offset.
        setProgressViewEndTarget(true, mViewEndTarget);
    }

    @Override
    public boolean canChildScrollUp() {
        // Any single true result blocks the pull. The title check runs first and may walk the view
        // tree on its first call.
        return mChildScrollUpCallback != null ? mChildScrollUpCallback.canChildScrollUp(this, mScrollView)
                : isTitleViewHidden() || super.canChildScrollUp()
                || canChildScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mStartX = ev.getX();
                mIsScrollHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //横向滑动时不拦截事件
                if(mIsScrollHorizontal){
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - mStartX);
                float distanceY = Math.abs(endY - mStartY);
                // From a down at (100,100), a move to (130,110) gives dx 30 > dy 10, so the
                // gesture latches as horizontal. A move to (105,140) goes on to the base class. A
                // zero dx never latches.
                if(distanceX > 0 && distanceX > distanceY){
                    mIsScrollHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsScrollHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean canChildScroll() {
        // A direction of -1 asks whether the view can still scroll toward its top.
        return mScrollView != null && mScrollView.canScrollVertically(-1);
    }

    public void setOnChildScrollUpCallback(@Nullable OnChildScrollUpCallback onChildScrollUpCallback) {
        mChildScrollUpCallback = onChildScrollUpCallback;
    }

    /**
     * Climbs parents until it finds a CoordinatorLayout, or a view whose parent is the FrameLayout
     * with id android.R.id.content. Returns null if the chain ends first.
     */
    private View findSuitableParent(View view) {
        View v = view;
        do {
            if (v == null) {
                break;
            }

            if (v instanceof CoordinatorLayout) {
                return v;
            } else {
                ViewParent p = v.getParent();
                if (p instanceof FrameLayout
                        && ((View)p).getId() == android.R.id.content) {
                    return v;
                } else {
                    v = p instanceof View ? (View)p : null;
                }
            }
        } while (true);

        return null;
    }


    @Nullable
    private View getTitleView() {

        if (mHasNoTitleView) {
            return null;
        }

        View root = findSuitableParent(SwipeRefreshLayoutForJollyChic.this);
        if (root == null) {
            mHasNoTitleView = true;
            return null;
        }

        try {
            // A null result leaves mHasNoTitleView false, so the lookup is tried again on the next
            // check.
            return root.findViewById(R.id.m_base_tb_title_container);
        } catch (Exception e) {
            mHasNoTitleView = true;
            return null;
        }
    }

    private boolean isTitleViewHidden() {
        if (mTitleView == null) {
            mTitleView = getTitleView();
        }

        if (mTitleView == null) {
            return false;
        }

        int[] location = new int[2];
        mTitleView.getLocationOnScreen(location);

        // Example: a title whose top sits at y = -48 on screen counts as hidden, which blocks the
        // refresh.
        return !mHasNoTitleView && location[1] < 0;
    }
}
