/*
 * Works out one horizontal spacing from the screen width at construction and puts it on both sides
 * of every item. The aim is for four 79dp-wide items to spread evenly across the screen minus 10dp
 * on each edge.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;

public class FlashBannerItemDecoration extends RecyclerView.ItemDecoration{
    private int spacingWidth;

    /**
     * ((屏幕宽度 - 两边10dp边距) / 4 - 每个组件宽度) / 2
     */
    public FlashBannerItemDecoration(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // Each of the four equal slots minus a 79dp item leaves that slot's free width. For
        // example, at a density of 3 on a 1080px screen: (1080 - 60) / 4 - 237 = 18, and halving
        // below gives 9px per side.
        spacingWidth = (screenWidth - DensityUtil.dp2px(context, 10) * 2) / 4 - DensityUtil.dp2px(context, 79);
        spacingWidth = spacingWidth / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacingWidth;
        outRect.right = spacingWidth;
    }
}
