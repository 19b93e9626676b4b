/*
 * Spreads a horizontal gap across a fixed column count so every column keeps an equal width, and
 * puts vgap above every row but the first. The column is the adapter position modulo spanCount,
 * and the sides mirror in RTL.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.manager.language.LanguageManager;

/**
 * 间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int hGap = 0;
    private int vGap = 0;

    public GridSpacingItemDecoration(int spanCount, int vGap, int hGap) {
        this.spanCount = spanCount;
        this.hGap = hGap;
        this.vGap = vGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // 无效position时清空间距
        if (position >= 0) {
            int column = position % spanCount;
            //使用更精准的数值来分配padding
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                // This mirrors the LTR formulas below by swapping left and right, so column 0 sits
                // against the right edge.
                outRect.left = hGap - (column + 1) * hGap / spanCount;
                outRect.right = column * hGap / spanCount;
            } else {
                outRect.left = column * hGap / spanCount;
                // For example, with spanCount 3 and hGap 12, the columns get left/right offsets of
                // 0/8, 4/4 and 8/0. Each item loses 8px, and each gap between neighbours is 8 + 4
                // = 12.
                outRect.right = hGap - (column + 1) * hGap / spanCount;
            }
            // Positions 0 to spanCount - 1 form the first row, which gets no top gap.
            if (position >= spanCount) {
                outRect.top = vGap;// item top
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
