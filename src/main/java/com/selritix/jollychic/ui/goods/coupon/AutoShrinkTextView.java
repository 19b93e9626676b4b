/*
 * A single-line text view that shrinks its text size until the text fits the width it has.
 * onMeasure records the width offered under an AT_MOST spec. onDraw starts again from the first
 * text size it saw and lowers the paint size one pixel at a time until the text fits, then draws.
 * Only the constructors that take attributes force single-line mode.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description：Textview after over width is automatically narrowed
 */
public class AutoShrinkTextView extends AppCompatTextView {

    /**
     * Set from an AT_MOST measure spec; if it is still 0 at draw time, the view's laid-out width
     * is used instead.
     */
    private int   measuredWidth;

    /**
     * Captured on the first draw only, so each later draw starts from the full size and longer
     * text shrinks again while shorter text grows back.
     */
    private float originalTextSize = 0;

    public AutoShrinkTextView(Context context) {
        super(context);
    }

    public AutoShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public AutoShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST){
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas){
        TextPaint paint = getPaint();

        if (originalTextSize == 0) {
            originalTextSize = getTextSize();
        }
        float textSize = originalTextSize;
        paint.setTextSize(textSize);

        if (0 == measuredWidth) {
            measuredWidth = getWidth();
        }

        float availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        // Two font spacings are kept free as a margin, so the text must fit a width smaller than
        // the padded width.
        float availableTextSpace = availableWidth - 2 * paint.getFontSpacing();
        float textWidth = paint.measureText(getText().toString());
        // For example, with 250px of space and text measuring 300px, the size drops 1px per pass
        // and the text is measured again until its width is 250px or less.
        while (textWidth > availableTextSpace) {
            textSize--;
            paint.setTextSize(textSize);
            availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
            availableTextSpace = availableWidth - 2 * paint.getFontSpacing();
            textWidth = paint.measureText(getText().toString());
        }
        // The parent draws with the shrunken paint, so the reduced size shows without calling
        // setTextSize.
        super.onDraw(canvas);
    }

}
