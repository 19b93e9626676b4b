/*
 * Arranges the value chips of one SKU property into wrapped rows and lets the property's screen
 * read and reset them. onMeasure and onLayout run the same wrapping walk over the non-GONE
 * children: each child's width plus margins is added to the row, and a new row starts when the
 * next child would pass the inner width. onMeasure sizes the layout from those rows, and onLayout
 * places each child. The three chip methods loop over the children and touch only SKUPropTextView
 * instances.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel;

/**
 * Holds the value chips ({@link SKUPropTextView}) of one SKU property, laid out left to right and
 * wrapped onto a new row when a row is full.
 */
public class FlowPropLinearLayout extends LinearLayout {

    public FlowPropLinearLayout(Context context) {
        super(context);
    }

    public FlowPropLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The value of the chip that is selected, or null. */
    public PropertyValueModel getSelPropValueModel() {
        // Returns the first selected chip in child order, so if several chips are selected the
        // earlier one wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SKUPropTextView && ((SKUPropTextView) child).isSelected()) {
                return ((SKUPropTextView) child).getValueModel();
            }
        }
        return null;
    }

    /** Shows every chip in the size type of key (e.g. "EU", "US"). */
    public void changeChildTextValueByKey(String key) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SKUPropTextView) {
                ((SKUPropTextView) child).changeTextValueByKey(key);
            }
        }
    }

    /** Clears the selected and disabled marks of every chip and restyles them. */
    public void initChildViewEnableStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SKUPropTextView) {
                SKUPropTextView chip = (SKUPropTextView) child;
                chip.setIsSelected(false);
                chip.setUnSelected(false);
                chip.changeStyle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Under an UNSPECIFIED width there is no limit to wrap against, so every child stays on
        // one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // LinearLayout gives its children LinearLayout.LayoutParams, which extend
            // MarginLayoutParams, so this cast holds.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check puts a child wider than the whole row on a row of its own instead of
            // opening an empty row. For example, with 300 px available, chips 120, 120 and 100
            // wide wrap the third chip to a second row, because 240 + 100 > 300.
            if (bounded && x > 0 && x + w > available) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, x);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // With a bounded spec the layout takes the full width it was offered; otherwise it takes
        // the widest row plus padding.
        int width = bounded ? maxWidth : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as onMeasure, but without the bounded check, since the final width
            // is known here.
            if (x > 0 && x + w > available) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
