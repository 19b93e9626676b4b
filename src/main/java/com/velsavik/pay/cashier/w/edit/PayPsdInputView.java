/*
 * EditText that skips its normal text drawing and instead paints maxCount equal cells inside a
 * rounded border, with one filled dot per entered character. A LengthFilter caps input at
 * maxCount, and onSizeChanged derives the cell geometry that onDraw uses. Each text change updates
 * the dot count, reports the text to the OnPasswordListener and reports completion once the length
 * reaches maxCount. The caret is kept at the end, so characters are only added or removed at the
 * tail.
 */
package com.velsavik.pay.cashier.w.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.velsavik.pay.cashier.R;

public class PayPsdInputView extends AppCompatEditText {

    private RectF boundsRect = new RectF();

    /**
     * Read from JPrectAngle; the default of 0 gives square corners.
     */
    private int cornerRadius;

    private int borderColor = Color.parseColor("#d5d5d5");

    private float borderWidth = 3.0f;

    private float dotRadius = 10.0f;

    private int dotColor = Color.BLACK;

    private float lineWidth = 2.0f;

    private int lineColor = Color.parseColor("#d5d5d5");

    private Paint dotPaint;

    private Paint borderPaint;

    private Paint linePaint;

    private int height;

    private int cellWidth;

    private float cellRadius;

    private int passwordLength = 0;

    /**
     * Read from JPmaxCount with a default of 6; it sets the cell count, the input length cap and
     * the length that counts as complete.
     */
    private int maxCount;

    private Rect clipRect = new Rect();

    private Context context;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read first because the LengthFilter below is built from maxCount.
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
        maxCount = arr.getInt(R.styleable.PayPwdInputView_JPmaxCount, 6);
        cornerRadius = arr.getDimensionPixelOffset(R.styleable.PayPwdInputView_JPrectAngle, 0);
        arr.recycle();
    }

    /**
     * 配置画笔
     */
    private void initPaints() {
        // This paint uses FILL style, so the stroke width does not change the dots; their size
        // comes from dotRadius.
        dotPaint = createPaint(5, Paint.Style.FILL, dotColor);
        borderPaint = createPaint(borderWidth, Paint.Style.STROKE, borderColor);
        linePaint = createPaint(lineWidth, Paint.Style.FILL, lineColor);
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
        // A 600 px view with 6 cells gives cellWidth 100 and cellRadius 50. The division is
        // integer, so a 605 px view gives the same values and leaves 5 px past the last cell.
        cellWidth = w / maxCount;
        cellRadius = w / maxCount / 2;
        boundsRect.set(0, 0, w, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip bounds include any horizontal scroll, so translating by their left edge keeps
        // the cells fixed on screen.
        canvas.save();
        canvas.getClipBounds(clipRect);
        canvas.translate(clipRect.left, 0);

        // super.onDraw is not called, so the typed characters never appear. The dots are drawn
        // last, on top of the dividers and the border.
        drawDividers(canvas);
        drawBorder(canvas);
        drawDots(canvas);
        canvas.restore();
    }

    /**
     * 绘制矩形边框
     *
     * @param canvas Canvas
     */
    private void drawBorder(Canvas canvas) {
        canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, borderPaint);
    }

    /**
     * 绘制分割线
     *
     * @param canvas Canvas
     */
    private void drawDividers(Canvas canvas) {
        // Only the inner boundaries get a line: 6 cells of 100 px give 5 lines at x = 100, 200,
        // 300, 400 and 500.
        for (int i = 0; i < maxCount - 1; i++) {
            int dividerPositionX = cellWidth * (i + 1);
            canvas.drawLine(dividerPositionX, 0, dividerPositionX, height, linePaint);
        }
    }

    /**
     * 绘制点
     *
     * @param canvas Canvas
     */
    private void drawDots(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getLayoutDirection();
        }
        for (int i = 0; i < passwordLength; i++) {
            float cx;
            float cy;
            // This is the centre of cell i: with cellRadius 50 the dots land at x = 50, 150, 250
            // and so on, centred vertically.
            cx = cellRadius + 2 * i * cellRadius;
            cy = height / 2;
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        passwordLength = text.toString().length();
        if (passwordListener != null) {
            passwordListener.onPasswordChanged(text.toString());
        }

        // On the edit that reaches maxCount, onPasswordChanged fires first, then onInputComplete
        // with the trimmed text.
        if (passwordListener != null && passwordLength == maxCount) {
            passwordListener.onInputComplete(getPasswordString());
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved to the end; a selected range is left as it is.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    /**
     * 获取输入框密码
     */
    private String getPasswordString() {
        return getText().toString().trim();
    }

    private OnPasswordListener passwordListener;

    public void setComparePassword(OnPasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * 清空输入框
     */
    public void clear() {
        // This runs through onTextChanged, so the dots are cleared and the listener receives an
        // empty string.
        setText("");
    }

    public interface OnPasswordListener {
        void onInputComplete(String password);

        void onPasswordChanged(String password);
    }
}
