/*
 * Reserves a strip of mDividerSize below every item and paints a coloured line in that strip
 * between visible children. The line is inset 68dp from the start edge, which is the left in LTR
 * and the right in RTL. With NO_COLOR the paint is fully transparent, and onDraw reads that alpha
 * to skip drawing while the spacing stays.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sentinel colour value that makes the divider transparent instead of painted.
     */
    public static final int NO_COLOR = -1;

    private int mDividerSize; // 分隔线的宽度
    private Paint mPaint; // 用于绘制分隔线的画笔

    public GroupItemDecoration(int dividerSize, @ColorInt int dividerColor) {
        mDividerSize = dividerSize;

        // 初始化画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (dividerColor != NO_COLOR) {
            mPaint.setColor(dividerColor);
        } else {
            // An alpha of 0 is the flag onDraw uses to return early.
            mPaint.setAlpha(0);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets the bottom space; only the painting skips the last
        // child.
        outRect.set(0, 0, 0, mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (mPaint.getAlpha() == 0) {
            return;
        }

        int childCount = parent.getChildCount();
        if (childCount > 1) {
            int parentLeft = parent.getPaddingLeft();
            // The left bound includes the left padding, while the right bound is the full view
            // width.
            int parentRight = parent.getWidth();
            // The loop stops before the last visible child, so 5 children give 4 lines.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The line starts below the child's bottom margin, which covers exactly the offset
                // reserved by getItemOffsets.
                int parentTop = child.getBottom() + params.bottomMargin; // 分隔线的顶部坐标
                int parentBottom = parentTop + mDividerSize; // 分隔线的底部坐标，两个child之间的间隙实际就是一个RecyclerView.ItemDecoration而已

                if (null != mPaint) {
                    if(LanguageManager.getInstance().isLanguageNeedRTL()) {
                        c.drawRect(parentLeft, parentTop, parentRight - DensityUtil.dp2px(ToolAppExt.getAppContext(), 68), parentBottom, mPaint);
                    }else {
                        c.drawRect(parentLeft + DensityUtil.dp2px(ToolAppExt.getAppContext(), 68), parentTop, parentRight, parentBottom, mPaint);
                    }
                }
            }
        }
    }
}
