/*
 * Sets margins for special offer grid items whose view type is not 1. Positions 1 and 2 get a 16dp
 * top gap. Even and odd positions get 8dp on their outer side and 4dp on their inner side, and
 * every decorated item gets 8dp below.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.selritix.jollychic.common.tool.ToolDisplay;

public class SpecialOfferItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int dataType = parent.getAdapter().getItemViewType(position);

        // Type 1 items keep zero offsets.
        if (dataType != 1){
            if (position == 1 || position == 2){
                outRect.top = (int)ToolDisplay.dip2Px(parent.getContext(), 16F);
            }

            // Even positions get 8dp on the right and 4dp on the left, and odd positions the
            // reverse.
            if (position % 2 == 0){
                outRect.right = (int)ToolDisplay.dip2Px(parent.getContext(), 8F);
                outRect.left = (int)ToolDisplay.dip2Px(parent.getContext(), 4F);
            }else {
                outRect.left = (int)ToolDisplay.dip2Px(parent.getContext(), 8F);
                outRect.right = (int)ToolDisplay.dip2Px(parent.getContext(), 4F);
            }

            outRect.bottom = (int) ToolDisplay.dip2Px(parent.getContext(), 8F);
        }
    }
}
