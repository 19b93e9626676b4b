/*
 * Gives each item in a row a 12dp start offset and adds 12dp at the end of the last item, mirrored
 * in RTL. Neighbours end up 12dp apart, with 12dp at both outer ends.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.manager.language.LanguageManager;

/**
 * 以图搜图 筛选
 */
public class SearchImgFilterDecoration extends RecyclerView.ItemDecoration{
    /**
     * The context is kept only to convert dp to pixels.
     */
    private Context mContext;
    public SearchImgFilterDecoration(Context context) {
        this.mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        //每个item设置起始边距
        if(LanguageManager.getInstance().isLanguageNeedRTL()) {
            outRect.right = DensityUtil.dp2px(mContext, 12);
        }else {
            outRect.left = DensityUtil.dp2px(mContext, 12);
        }
        //末item设置结束边距
        if(parent.getAdapter() != null) {
            // For example, with 3 items only position 2 gets the end offset, so a lone item gets
            // 12dp on both sides.
            if (position == parent.getAdapter().getItemCount() - 1) {
                if(LanguageManager.getInstance().isLanguageNeedRTL()) {
                    outRect.left = DensityUtil.dp2px(mContext, 12);
                }else {
                    outRect.right = DensityUtil.dp2px(mContext, 12);
                }
            }
        }
    }
}
