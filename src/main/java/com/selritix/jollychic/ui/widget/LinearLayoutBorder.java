/*
 * Paints solid borders of set widths on any of the layout's four edges, drawn over its children.
 * The widths and colour come from the LayoutBorderAttrs styleable when the view is inflated from
 * XML. Each edge wider than zero gets a filled rectangle, and all edges share one paint.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;

public class LinearLayoutBorder extends LinearLayout {

    private int borderColor;
    private float borderTop;
    private float borderBottom;
    private float borderRight;
    private float borderLeft;
    private Paint mPaint;

    /**
     * Only this XML constructor exists; with null attrs every width stays 0 and nothing is drawn.
     */
    public LinearLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Values are read by index into the styleable array; the colour defaults to the white
            // resource and each width to 0.
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LayoutBorderAttrs);
            borderColor = mTypedArray.getColor(1, context.getResources().getColor(R.color.white));
            borderTop = mTypedArray.getDimension(5, 0);
            borderBottom = mTypedArray.getDimension(0, 0);
            borderRight = mTypedArray.getDimension(4, 0);
            borderLeft = mTypedArray.getDimension(3, 0);
            mTypedArray.recycle();
        }

        mPaint = new Paint();
        mPaint.setColor(borderColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Borders are drawn after the children so they cover them rather than being hidden.
        super.dispatchDraw(canvas);

        //绘制各边的边框
        int width = this.getWidth();
        int height = this.getHeight();

        if (borderLeft > 0) {
            // The right edge width - (width - borderLeft) works out to borderLeft, e.g. 4 on a
            // 300-wide view with a 4 px left border.
            canvas.drawRect(0, 0, width - (width - borderLeft), height, mPaint);
        }

        if (borderTop > 0) {
            canvas.drawRect(0, 0, width, borderTop, mPaint);
        }

        if (borderRight > 0) {
            canvas.drawRect(width - borderRight, 0, width, height, mPaint);
        }

        if (borderBottom > 0) {
            canvas.drawRect(0, this.getHeight() - borderBottom, width, height, mPaint);
        }
    }
}
