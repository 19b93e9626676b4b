/*
 * Wraps its non-GONE children into rows, with itemMargRight after each child and itemMargBottom
 * after each row, optionally capped at lines rows. onMeasure and onLayout walk the children in the
 * same way, so they must keep the same break rule. At the cap, onMeasure stops counting, while
 * onLayout gives each remaining child a zero-sized frame at the top-left corner.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;

/**
 * Lays its children (tags) out left to right and wraps them onto new rows. setLines(n) shows at
 * most n rows (0 = all rows); children past the last shown row are not laid out. The gaps come
 * from llanl_margin_right / llanl_margin_bottom; pMarginBottom is the layout's own bottom padding.
 */
public class LinearLayoutForAutoNewLine extends LinearLayout {

    private int itemMargRight;
    private int itemMargBottom;
    private int lines;

    public LinearLayoutForAutoNewLine(Context context) {
        this(context, null);
    }

    public LinearLayoutForAutoNewLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutForAutoNewLine);
        itemMargBottom = ta.getDimensionPixelSize(R.styleable.LinearLayoutForAutoNewLine_llanl_margin_bottom, 0);
        itemMargRight = ta.getDimensionPixelSize(R.styleable.LinearLayoutForAutoNewLine_llanl_margin_right, 0);
        ta.recycle();
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public int getItemMargBottom() {
        return itemMargBottom;
    }

    public int getPMarginBottom() {
        return getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout always takes the offered width, whatever the spec mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = width - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int row = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The lineWidth > 0 check puts a child wider than a row on a row of its own. Because
            // itemMargRight is added after each child, the check includes the previous child's gap
            // but not the current one's. For example, with 300 px, 100 px children and a 10 px
            // gap, lineWidth reaches 220 after two children; 220 + 100 > 300, so the third starts
            // a second row.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // With lines = 2, the loop stops at the first break on row 2, so later children
                // add no height.
                if (lines > 0 && row >= lines) {
                    break;
                }
                height += lineHeight + itemMargBottom;
                lineWidth = 0;
                lineHeight = 0;
                row++;
            }
            lineWidth += childWidth + itemMargRight;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row adds itemMargBottom too, so the measured height ends with one gap below the
        // final row.
        height += lineHeight + itemMargBottom;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int row = 1;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            // Once full is set, every remaining child is hidden, even one narrow enough to fit on
            // the last row. This keeps layout in line with measure, which stopped at the same
            // point.
            if (full || (x > 0 && x + childWidth > maxLineWidth)) {
                if (full || (lines > 0 && row >= lines)) {
                    full = true;
                    // A zero-sized frame keeps the child attached, but it draws nothing on screen.
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                y += lineHeight + itemMargBottom;
                x = 0;
                lineHeight = 0;
                row++;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + childWidth, y + child.getMeasuredHeight());
            x += childWidth + itemMargRight;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
