/*
 * Adds horizontal gaps around the items of a RecyclerView, sized so that four 75dp items plus 12dp
 * margins on both sides fill the screen width with five equal gaps.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.jollychic.base.manager.language.LanguageManager;

public class ThemeSaleGoodsDecoration extends RecyclerView.ItemDecoration {

    private int itemSpec;

    /**
     * Integer division drops any remainder. Example at density 3 on a 1080px screen: (1080 - 72 -
     * 900) / 5 = 21px per gap.
     */
    public ThemeSaleGoodsDecoration(Context context) {
        // 屏幕宽度减去两侧边距和4个商品宽度后，平分为5份间距
        itemSpec = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 12) * 2
            - DensityUtil.dp2px(context, 75) * 4) / 5;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A negative gap means the screen is narrower than the items, so no offsets are added.
        if (itemSpec < 0) { return; }

        // The first item gets the gap on both sides. Every later item gets it only on its trailing
        // side, which is the left in RTL languages and the right otherwise.
        if (0 == parent.getChildAdapterPosition(view)) {
            outRect.right = outRect.left = itemSpec;
        } else {
            outRect.left = LanguageManager.getInstance().isLanguageNeedRTL()
                ? itemSpec : 0;
            outRect.right = !LanguageManager.getInstance().isLanguageNeedRTL()
                ? itemSpec : 0;
        }
    }
}
