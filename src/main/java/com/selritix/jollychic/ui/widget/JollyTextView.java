package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab title of the home goods tabs: text with a line under it while the tab is the current one
 * (showLine / hideLine). The line takes the text colour.
 */
public class JollyTextView extends AppCompatTextView {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIsShowLine;

    public JollyTextView(Context context) {
        super(context);
    }

    public JollyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JollyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLine() {
        mIsShowLine = true;
        invalidate();
    }

    public void hideLine() {
        mIsShowLine = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsShowLine) {
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            mLinePaint.setColor(getCurrentTextColor());
            canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), mLinePaint);
        }
    }
}
