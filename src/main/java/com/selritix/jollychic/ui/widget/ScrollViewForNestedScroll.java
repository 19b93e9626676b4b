/*
 * A ScrollView for a two-page layout: a top view followed by a second page whose inner view
 * scrolls through nested scrolling. The second page's height is set to the screen height minus the
 * status bar, the bottom tab and the title. That size is applied once, at the first measure, which
 * also records the top view. The nested pre-scroll and pre-fling callbacks let this view scroll
 * first until the top view is fully scrolled off. They also hand downward drags back to this view
 * once the inner view reaches its own top. The nested callbacks depend on that first measure
 * having run.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;

/**
 * 滑条
 */

public class ScrollViewForNestedScroll extends ScrollView {

    private int mPageTwoHeight;
    private View vFirstChildView;
    private boolean mResetMeasure = true;

    /**
     * 底部tab高度
     */
    private int mBottomHeight;


    /**
     * This constructor reads no attributes, so mBottomHeight and mPageTwoHeight stay at zero.
     */
    public ScrollViewForNestedScroll(Context context) {
        super(context);


    }

    public ScrollViewForNestedScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollViewForNestedScroll);
        // Indexes 0 and 1 follow the attribute order in the styleable. A missing attribute gives 0
        // pixels.
        mBottomHeight = (int) typedArray.getDimension(0, 0);
        int titleHeight = (int) typedArray.getDimension(1, 0);

        // For example, a 1920-pixel screen with a 60-pixel status bar, a 150-pixel bottom tab and
        // a 144-pixel title gives a second page of 1566 pixels.
        mPageTwoHeight = UserConfig.SCREENT_HEIGHT - UserConfig.STATUS_BAR_HEIGHT - mBottomHeight - titleHeight;
        typedArray.recycle();

    }

    //指定子元素的大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // mResetMeasure limits this setup to the first measure pass, and that pass is also where
        // vFirstChildView is assigned.
        if (mResetMeasure) {
            ViewGroup vg = (ViewGroup) getChildAt(0);
            // The single child must be a ViewGroup holding exactly the top view and the second
            // page.
            if (vg.getChildCount() != 2) {
                ToolException.throwIllegalStateExceptionError(ScrollViewForNestedScroll.class.getSimpleName(), "ScrollView中子视图（LinearLayout）中，请保证里面只包含两个子视图");
            }
            vFirstChildView = vg.getChildAt(0);
            View vSecondView = vg.getChildAt(1);

            ViewGroup.LayoutParams lp = vSecondView.getLayoutParams();
            // The height is set before super.onMeasure, so the same pass already measures the
            // second page at the fixed height.
            lp.height = mPageTwoHeight;
            mResetMeasure = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only vertical nested scrolls are accepted, so horizontal scrolling stays with the inner
     * views.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        //垂直滑动
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // 先判断一下向上滑动roll
        boolean hiddenTop = dy > 0 && getScrollY() < vFirstChildView.getHeight();
        // 再判断一下向上滑动Recycleview
        boolean canRecyScrollUp = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
        // 自己需要处理,dy是移动的偏移量
        if (hiddenTop || canRecyScrollUp) {
            // For example, with scrollY 200, a top view 500 tall and dy 30, this view scrolls by
            // 30 and reports all 30 as consumed, so the inner view does not move. With dy -30, the
            // same happens only when the inner view cannot scroll up any further.
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }


    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        //注意这里，有可能会从SCROLLVIEW缩回滑动，要限制下
        if (getScrollY() >= vFirstChildView.getHeight()) {
            // Once the top view is hidden, returning false leaves the fling to the inner view.
            return false;
        }

        // Before that point, the vertical velocity flings this ScrollView instead.
        fling((int) velocityY);
        return true; //返回true表示消耗了该事件
    }

    /**
     * 判断顶部视图是否已完全滑出
     *
     * @return 顶部视图隐藏标识
     */
    public boolean isTopViewHidden() {
        // The top view counts as hidden once the scroll offset reaches its full height.
        return getScrollY() >= vFirstChildView.getHeight();
    }
}
