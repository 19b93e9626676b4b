/*
 * Spaces a home goods list laid out in rows. Every item after the first row gets a top gap of the
 * given size. Items alternate by layout position between a 9dp gap on one side and on the other,
 * and the sides are swapped for right-to-left languages.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.presentation.business.BusinessLanguage;

/**
 * 首页商品item的分割
 */
public class HomeGoodsSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Top gap in pixels, applied only to items below the first row.
     */
    private int mSpace;

    public HomeGoodsSpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any layout manager other than GridLayoutManager is treated as one column.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager){
            spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
        }

        int itemPosition = parent.getChildLayoutPosition(view);
        // With 2 spans, positions 0 and 1 get no top gap and position 2 onward get mSpace.
        if (itemPosition > spanCount - 1){
            outRect.top = mSpace;
        }

        // Parity is taken on the layout position regardless of the span count. In left-to-right
        // layouts, even items get 9dp on the right and odd items get it on the left.
        if (itemPosition % 2 == 0){
            if (BusinessLanguage.isLanguageNeedRTL()){
                outRect.left = (int) ToolDisplay.dip2Px(parent.getContext(), 9F);
            }else {
                outRect.right = (int) ToolDisplay.dip2Px(parent.getContext(), 9F);
            }
        }else {
            if (BusinessLanguage.isLanguageNeedRTL()){
                outRect.right = (int) ToolDisplay.dip2Px(parent.getContext(), 9F);
            }else {
                outRect.left = (int) ToolDisplay.dip2Px(parent.getContext(), 9F);
            }
        }
    }
}
