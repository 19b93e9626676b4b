/*
 * EditText for a short code that skips its normal text drawing and instead paints each entered
 * character in its own cell, above an underline inset from the cell edges. A LengthFilter caps
 * input at maxCount, which defaults to 4, and onSizeChanged derives the cell width used by onDraw.
 * Each text change updates the character count, reports the text to the OnPasswordListener and
 * reports completion at maxCount. The caret is kept at the end, so editing only happens at the
 * tail.
 */
package com.velsavik.pay.cashier.w.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.velsavik.pay.cashier.R;

public class VerificationView extends AppCompatEditText {

    private RectF boundsRect = new RectF();

    private int textColor = -0xcccccd;

    /**
     * Sizes given in sp are converted when the view is built, so they follow the user's font
     * scale.
     */
    private float lineWidth = spToPx(2.0f);

    private int lineColor = -0x222223;

    private Paint textPaint;

    private Paint linePaint;

    private int height;

    private int cellWidth;

    private float cellHalfWidth;

    private int passwordLength = 0;

    private int maxCount;

    private Rect clipRect = new Rect();

    private OnPasswordListener listener;

    /**
     * This is the gap left empty at each end of a cell's underline.
     */
    private float lineMargin = spToPx(45.00f);

    public interface OnPasswordListener {
        void onInputComplete(String psd);

        void onPasswordChanged(String psd);
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
        setBackground(null);
        setCursorVisible(false);//隐藏光标

        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxCount)});
    }

    /**
     * 获取第二属性配置
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PayPwdInputView);
        maxCount = arr.getInt(R.styleable.PayPwdInputView_JPmaxCount, 4);
        arr.recycle();
    }

    /**
     * 配置画笔
     */
    private void initPaints() {
        // The text size is 40 sp. The paint uses FILL style, so the stroke width has no effect on
        // the text.
        textPaint = createPaint(spToPx(40.00f), Paint.Style.FILL, textColor);
        textPaint.setTextSize(spToPx(40.00f));
        linePaint = createPaint(lineWidth , Paint.Style.FILL, lineColor);
    }

    /**
     * 创建一只画笔
     *
     * @param strokeWidth float
     * @param paintStyle  Paint.Style
     * @param paintColor  int
     * @return Paint
     */
    private Paint createPaint(float strokeWidth, Paint.Style paintStyle, int paintColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(paintStyle);
        paint.setColor(paintColor);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        cellWidth = w / maxCount;
        // The halving is done in float: w = 600 with 4 cells gives cellWidth 150 and cellHalfWidth
        // 75.0.
        cellHalfWidth = w / maxCount / 2.0f;
        boundsRect.set(0, 0, w, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.getClipBounds(clipRect);
        canvas.translate(clipRect.left, 0);

        drawDividers(canvas);
        drawDigits(canvas);
        canvas.restore();
    }

    /**
     * 绘制分割线
     *
     * @param canvas Canvas
     */
    private void drawDividers(Canvas canvas) {
        // Each cell gets one underline along the bottom edge: with cellWidth 150 and a 45 px
        // inset, cell 0 runs from x = 45 to 105 and cell 1 from 195 to 255.
        for (int i = 0; i < maxCount; i++) {
            float dividerPositionX = cellWidth * i + lineMargin;
            canvas.drawLine(dividerPositionX, height, cellWidth * (1 + i) - lineMargin, height, linePaint);
        }
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    /**
     * 绘制输入的数字
     *
     * @param canvas Canvas
     */
    private void drawDigits(Canvas canvas) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(spToPx(40.00f));

        for (int i = 0; i < passwordLength; i++) {
            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            // Ascent is negative and descent positive, so this is half the glyph height. With
            // ascent -40 and descent 10 it gives 15, and putting the baseline at height / 2 + 15
            // makes the text look centred.
            float metrics = (-fontMetrics.ascent-fontMetrics.descent)/2;

            //绘制文字垂直居中
            float textMiddleLineY = height/2+metrics;

            String passwordStr = this.getText().toString();
            //绘制文字水平居中处理
            float margin = spToPx(16.00f);
            // This reduces to the cell's left edge plus 16 sp: with cellHalfWidth 75 and a 16 px
            // margin, x = 16, 166, 316. Text is left-aligned by default, so x marks the glyph's
            // left edge.
            float cx = cellHalfWidth + 2 * i * cellHalfWidth - cellHalfWidth +margin ;
            float cy = textMiddleLineY;

            // One character is drawn per cell, taken from the current text at index i.
            canvas.drawText(passwordStr.substring(i,i+1),cx,cy,this.textPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        passwordLength = text.toString().length();
        if (listener != null) {
            listener.onPasswordChanged(text.toString());
        }

        // On the edit that reaches maxCount, onPasswordChanged fires first, then onInputComplete
        // with the trimmed text.
        if (listener != null && passwordLength == maxCount) {
            listener.onInputComplete(getPasswordString());
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed caret is moved back to the end; a selected range is kept.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    /**
     * 获取输入框密码
     */
    public String getPasswordString() {
        return getText().toString().trim();
    }
}
