/*
 * Keeps a row of labels centred and hides the ones that don't fit. After the normal measure pass
 * it forces centre gravity on each child and measures the child at its preferred size. Every child
 * whose running total of widths passes the row width is set to GONE, and nothing here makes it
 * visible again.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * <pre>
 *     描    述：列表标签容器，子View居中，超出宽度的不显示
 * </pre>
 */
public class LinearLayoutForListLabel extends LinearLayout {

    public LinearLayoutForListLabel(Context context) {
        super(context);
    }

    public LinearLayoutForListLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = MeasureSpec.getSize(widthMeasureSpec);

        int childWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // The cast needs LinearLayout params; the gravity change takes effect on the next
            // layout pass.
            LinearLayout.LayoutParams params = (LayoutParams) childView.getLayoutParams();
            params.gravity = Gravity.CENTER;

            childView.measure(0, 0);
            int childMeasuredWidth = childView.getMeasuredWidth();
            // Widths add up in child order, GONE children included, so once the sum passes w every
            // later child is hidden too: with w 200 and widths 80, 80, 80 the sums are 80, 160 and
            // 240, and only the third is hidden.
            childWidth = childWidth + childMeasuredWidth;

            //控制超出的child不显示
            if (childWidth > w) {
                childView.setVisibility(GONE);
            }
        }

    }
}
