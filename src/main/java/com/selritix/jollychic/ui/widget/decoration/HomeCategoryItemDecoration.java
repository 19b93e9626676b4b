/*
 * Adds horizontal gaps around home category list items, chosen by the item's view type. Type 1
 * items get 4dp on both sides. Type 2 items alternate by item id, putting the gap on the right or
 * left and mirroring it for right-to-left languages; the first two ids also get a small top gap.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.presentation.business.BusinessLanguage;

public class HomeCategoryItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public HomeCategoryItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int dataType = parent.getAdapter().getItemViewType(position);
        // The index comes from the adapter's item id, not the position, so the even or odd choice
        // follows the ids the adapter assigns.
        int index = (int) parent.getAdapter().getItemId(position);

        // Item types other than 1 and 2 get no offsets.
        if (dataType == 1){
            outRect.left = (int) ToolDisplay.dip2Px(context, 4F);
            outRect.right = (int) ToolDisplay.dip2Px(context, 4F);
        }else if (dataType == 2){
            if (index == 0 || index == 1){
                // This top gap is 6 raw pixels and is not converted from dp, unlike the side gaps.
                outRect.top = (int)6;
            }
            // Even ids take the 4dp gap on the right in left-to-right layouts and on the left in
            // right-to-left ones. Odd ids take the opposite side.
            if (index % 2 == 0){
                outRect.right = BusinessLanguage.isLanguageNeedRTL() ? 0 : (int)ToolDisplay.dip2Px(context, 4.0F);
                outRect.left = BusinessLanguage.isLanguageNeedRTL() ? (int)ToolDisplay.dip2Px(context, 4.0F) : 0;
            }else {
                outRect.right = BusinessLanguage.isLanguageNeedRTL() ? (int)ToolDisplay.dip2Px(context, 4.0F) : 0;
                outRect.left = !BusinessLanguage.isLanguageNeedRTL() ? (int)ToolDisplay.dip2Px(context, 4.0F) : 0;
            }
        }
    }
}
