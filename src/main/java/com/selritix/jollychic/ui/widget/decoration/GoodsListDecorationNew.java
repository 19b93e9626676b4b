/*
 * Spaces a two-column goods grid that may sit below other rows. Items at or after mGoodsBeginIndex
 * get outer margins and a centre gutter by column parity, and a vertical gap above every row after
 * the first. The LTR or RTL Strategy is picked once in the constructor from the language setting,
 * so a language change needs a new instance. In a staggered grid, the span index replaces the
 * adapter position before all the checks below.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.manager.language.LanguageManager;

/**
 * 商品列表间隔空间设置
 */
public class GoodsListDecorationNew extends RecyclerView.ItemDecoration {
    private int mHGap;
    private int mVGap;
    private int marginStart;
    private int marginEnd;
    private int marginTop;
    /**
     * Adapter position of the first goods item; a negative value disables the side offsets.
     */
    private int mGoodsBeginIndex;

    private Strategy mOffsetStrategy;

    /**
     * Sets a 10dp gap in both directions, 12dp outer margins and no extra top margin for the first
     * goods row.
     */
    public GoodsListDecorationNew(Context context, int goodsBeginIndex) {
        this.mGoodsBeginIndex = goodsBeginIndex;
        mHGap = DensityUtil.dp2px(context, 10);
        mVGap = mHGap;
        marginTop = 0;
        marginStart = DensityUtil.dp2px(context, 12);
        marginEnd = DensityUtil.dp2px(context, 12);
        mOffsetStrategy = LanguageManager.getInstance().isLanguageNeedRTL() ? new RtlStrategy() : new LtrStrategy();
    }

    /**
     * Use this when the rows above the goods change count; it applies the next time offsets are
     * requested.
     */
    public void setGoodsBeginIndex(int goodsBeginIndex){
        this.mGoodsBeginIndex = goodsBeginIndex;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); //获取当前item的position

        //底部loadMoreView 则不设置间隔
        if (position == parent.getAdapter().getItemCount() - 1 && parent.getAdapter().getItemViewType(position) == 2000) {
            return;
        }

        //瀑布流布局时使用span索引
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) p;
            // A staggered item's column is its span index, not the parity of its adapter position.
            position = layoutParams.getSpanIndex();
        }

        // Items before the begin index keep zero side offsets.
        if (mGoodsBeginIndex >= 0 && position >= mGoodsBeginIndex) {
            mOffsetStrategy.setItemOffset(position, outRect);
        }

        // The first two goods items (the first row) get marginTop, and later ones get mVGap. For
        // example, with a begin index of 3, position 5 gives 5 - 3 = 2 > 1, so the top offset is
        // 10dp.
        if (position - mGoodsBeginIndex == 1 || position - mGoodsBeginIndex == 0) {
            outRect.top = marginTop;
        } else if (mGoodsBeginIndex >= 0 && position - mGoodsBeginIndex > 1) {
            outRect.top = mVGap;
        }
    }

    interface Strategy {
        /**
         * 设置Item的Offset
         */
        void setItemOffset(int position, Rect outRect);
    }

    class LtrStrategy implements Strategy {
        @Override
        public void setItemOffset(int position, Rect outRect) {
            if (isStart(position)) {
                outRect.left = marginStart;
                // The half gaps on each inner side add up to the full 10dp gutter between the two
                // columns.
                outRect.right = mHGap / 2;
            } else if (isEnd(position)) {
                outRect.left = mHGap / 2;
                outRect.right = marginEnd;
            }
        }
    }

    class RtlStrategy implements Strategy {
        @Override
        public void setItemOffset(int position, Rect outRect) {
            if (isStart(position)) {
                outRect.right = marginStart;
                outRect.left = mHGap / 2;
            } else if (isEnd(position)) {
                outRect.right = mHGap / 2;
                outRect.left = marginEnd;
            }
        }
    }

    private boolean isStart(int position) {
        return getMod(position) == 0;
    }

    private boolean isEnd(int position) {
        return getMod(position) == 1;
    }

    /**
     * Column parity is counted from the begin index. For example, with a begin index of 1,
     * position 4 gives 3 % 2 = 1, the end column.
     */
    private int getMod(int position) {
        return (position - mGoodsBeginIndex) % 2;
    }
}
