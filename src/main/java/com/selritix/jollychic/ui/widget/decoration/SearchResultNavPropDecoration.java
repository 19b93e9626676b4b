/*
 * Puts 4dp on the left and right and 8dp on top of every item, so neighbours sit 8dp apart
 * horizontally. The dp conversion uses the item view's own context.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;

public class SearchResultNavPropDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = DensityUtil.dp2px(view.getContext(), 4);
        outRect.right = outRect.left;
        outRect.top = DensityUtil.dp2px(view.getContext(), 8);
    }

}
