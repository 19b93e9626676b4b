/*
 * Draws an EditText as a row of maxCount cells, each with an underline and one typed character,
 * with the normal background and cursor hidden. maxCount comes from the JPmaxCount attribute, with
 * a default of 4, and also caps input length through a LengthFilter. onSizeChanged splits the
 * width into equal cells, and onDraw draws underlines and characters from that geometry.
 * onTextChanged records the length, notifies the listener and asks for a redraw, while the
 * selection is held at the end of the text.
 */
package com.velsavik.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.velsavik.pay.wallet.R;

/**
 * 支付验证码
 */
public class VerificationView extends AppCompatEditText {
    private RectF bounds = new RectF();
    private int height;
    private int cellWidth;

    /**
     * 密码数量
     **/
    private int maxCount;

    /**
     * 文本颜色
     **/
    private Paint textPaint;
    private int textColor = Color.parseColor("#333333");

    /**
     * 下划线画笔
     **/
    private Paint linePaint;
    /**
     * Set in a field initializer; dpToPx converts with the SP unit, so the width follows the font
     * scale as well as the density.
     */
    private float lineWidth =  dpToPx(2f);
    private int lineColor =  Color.parseColor("#dddddd");

    private float cellHalfWidth;
    private int textLength = 0;
    private Rect clipRect = new Rect();
    /**
     * Inset from each side of a cell's underline. If it converts to 90 px with 270 px cells, the
     * underline of cell 1 runs from 360 to 450.
     */
    private float lineMargin = dpToPx(45);
    private VerificationListener listener;

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
        setBackground(null);
        setCursorVisible(false);

        // Must follow readAttributes, since the LengthFilter uses maxCount as its limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPwdInputView);
        maxCount = typedArray.getInt(R.styleable.PayPwdInputView_JPmaxCount, 4);
        typedArray.recycle();

    }

    private void initPaints() {
        textPaint = createPaint(dpToPx(40), Paint.Style.FILL, textColor);
        textPaint.setTextSize(dpToPx(40));
        linePaint = createPaint(lineWidth, Paint.Style.FILL, lineColor);
    }

    private Paint createPaint(float strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        // Integer division, so any leftover pixels stay unused: w=1000 and maxCount=3 give
        // cellWidth 333 and cellHalfWidth 166.5.
        cellWidth = (w / maxCount);
        cellHalfWidth = (w / maxCount / 2f);
        bounds.set(0, 0, w, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.getClipBounds(clipRect);
        // Shifts by the clip's left edge so the cells stay in place when the EditText scrolls
        // horizontally.
        canvas.translate(clipRect.left, 0);
        drawLines(canvas);
        drawDigits(canvas);
        canvas.restore();
    }

    private void drawLines(Canvas canvas) {
        for (int i = 0; i < maxCount; i++) {
            canvas.drawLine(cellWidth * i + lineMargin, height, cellWidth * (i + 1) - lineMargin, height, linePaint);
        }
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, getResources().getDisplayMetrics());
    }

    private void drawDigits(Canvas canvas) {
        Paint tp = new Paint();
        tp.setTextSize(dpToPx(40));
        for (int i = 0; i < textLength; i++) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Added to height/2, this puts the middle of the glyph box on the view's vertical
            // centre.
            float baseline = (-fm.ascent - fm.descent) / 2f;
            String text = getText().toString();
            text = text.substring(i, i + 1);

            // The +cellHalfWidth and -cellHalfWidth cancel, so each character starts 16 converted
            // units into its cell. With 135 px half-cells, i=2 starts at 540 px plus that offset.
            canvas.drawText(text, i * 2 * cellHalfWidth + cellHalfWidth - cellHalfWidth + dpToPx(16), height / 2 + baseline, textPaint);
        }
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The length is untrimmed and bounds how many characters drawDigits paints.
        textLength = text.toString().length();

        // onChange fires on every edit. onComplete also fires once the length reaches maxCount,
        // with the trimmed text.
        if (null != listener) {
            listener.onChange(text.toString());
        }

        if (listener != null && textLength == maxCount) {
            listener.onComplete(getPasswordString());
        }

        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed selection is moved to the end, so typing and deleting only ever happen at
        // the last character.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    public String getPasswordString() {
        return getText().toString().trim();
    }

    public interface VerificationListener {
        void onComplete(String content);
        void onChange(String content);
    }
}
