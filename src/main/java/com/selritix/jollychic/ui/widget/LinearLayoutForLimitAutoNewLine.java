/*
 * Wraps children onto several lines in a horizontal container, placing each one by running width
 * totals rather than by LinearLayout's own positions. onMeasure walks the visible children, adding
 * a right margin between them and a bottom margin for each line. It stops adding lines once
 * another one would reach the available height. onLayout repeats the walk and places each child,
 * mirrored for right-to-left languages. Line height comes from the current child, so the
 * arithmetic assumes every child has the same height.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;

public class LinearLayoutForLimitAutoNewLine extends LinearLayout {

    private int margRight;
    private int margBottom;

    /**
     * This constructor leaves orientation and gravity as the base class sets them and both margins
     * at 0.
     */
    public LinearLayoutForLimitAutoNewLine(Context context) {
        super(context);
    }

    public LinearLayoutForLimitAutoNewLine(Context context,  AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // 8 dp defaults, replaced in processViews only for attributes actually set in XML.
        margBottom = (int) getResources().getDimension(R.dimen.dim_dp8);
        margRight = (int) getResources().getDimension(R.dimen.dim_dp8);

        processViews(context, attrs);
    }

    private void processViews(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutForAutoNewLine);

        if (ta.hasValue(1)) {
            margRight = (int)ta.getDimension(
                    1, getResources().getDimension(R.dimen.dim_dp10));
        }

        if (ta.hasValue(0)) {
            margBottom = (int)ta.getDimension(
                    0, getResources().getDimension(R.dimen.dim_dp16));
        }

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int count = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int lineIndex = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            // Specs of 0 mean unspecified, so each child takes its preferred size whatever the
            // line width is.
            childView.measure(0, 0);
            int childMeasuredWidth = childView.getMeasuredWidth();
            int childMeasuredHeight = childView.getMeasuredHeight();

            if (i == 0) {
                lineWidth = lineWidth + childMeasuredWidth;
            } else {
                lineWidth = lineWidth + childMeasuredWidth + margRight;
            }

            // The bottom of line n is (n + 1) * (childHeight + margBottom), so each line has
            // margBottom above it.
            lineHeight = childMeasuredHeight + childMeasuredHeight * lineIndex + margBottom * (lineIndex + 1);

            // Width 300, children 100 x 30 and margins of 8 give running widths 100, 208 and 316,
            // so the third child wraps and the height becomes 30 + 30 + 16 = 76.
            if (lineWidth > width) {
                lineHeight = childMeasuredHeight + childMeasuredHeight * (lineIndex + 1) + margBottom * (lineIndex + 2);
                // 防止改变的同时，后面的View又超出显示范围
                if (lineHeight >= height) {
                    // If the next line would reach the available height, the child stays on the
                    // current line index and the height doesn't grow; when the height spec size is
                    // 0, every overflow lands here.
                    lineWidth = childMeasuredWidth;
                    lineHeight = childMeasuredHeight + childMeasuredHeight * lineIndex + margBottom * (lineIndex + 1);
                } else {
                    lineIndex++;
                    lineWidth = childMeasuredWidth;
                }
            }
        }

        // Measured height is the bottom of the last visible child's line, and 0 when no child is
        // visible.
        setMeasuredDimension(width, lineHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // LinearLayout's layout runs first, then each child is moved to its wrapped position.
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        int lineWidth = 0;
        int lineIndex = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            int childMeasuredWidth = childView.getMeasuredWidth();
            int childMeasuredHeight = childView.getMeasuredHeight();

            if (i == 0) {
                lineWidth = lineWidth + childMeasuredWidth;
            } else {
                lineWidth = lineWidth + childMeasuredWidth + margRight;
            }

            int lineHeight = childMeasuredHeight + childMeasuredHeight * lineIndex + margBottom * (lineIndex + 1);

            // Here an overflowing child always starts a new line; the height check from onMeasure
            // isn't repeated.
            if (lineWidth > r - l) {
                lineWidth = childMeasuredWidth;
                lineHeight = childMeasuredHeight + childMeasuredHeight * (lineIndex + 1) + margBottom * (lineIndex + 2);
                lineIndex++;
            }

            // Mirrors x as left = (r - l) - lineWidth, so the first child of each line sits at the
            // right edge.
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                //对于从右至左的语言，如阿语
                childView.layout(
                        r - l - lineWidth,
                        lineHeight - childMeasuredHeight,
                        r - l - lineWidth + childMeasuredWidth,
                        lineHeight);

            } else {
                childView.layout(
                        lineWidth - childMeasuredWidth,
                        lineHeight - childMeasuredHeight,
                        lineWidth,
                        lineHeight);
            }
        }
    }
}
