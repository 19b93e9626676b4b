/*
 * Password box that never shows the typed characters. It draws maxCount equal cells inside a
 * rounded border, with one black dot per entered character. onSizeChanged derives the cell sizes
 * from the width and onDraw uses them. onTextChanged keeps inputLength in step with the text and
 * requests a redraw. A length filter caps input at maxCount, and reaching exactly that length
 * hands the trimmed text to the completion listener.
 */
package com.velsavik.pay.widget.card;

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

import com.velsavik.pay.wallet.R;

public class PayPsdInputView extends AppCompatEditText {
    //用于确认的监听
    private OnPasswordCompleteListener comparePasswordListener;
    //格子边框的矩形
    private RectF boundsRect = new RectF();
    //最大格子数
    private int maxCount;
    //格子边框颜色
    private int borderColor = Color.parseColor("#d5d5d5");
    //格子边框宽度
    private float borderWidth = 3;
    private Paint borderPaint;
    //格子宽度
    private int cellWidth;
    //每个格子的宽度的一半
    private float cellHalfWidth;
    //黑色圆点半径
    private float circleRadius = 10;
    //实心圆画笔
    private Paint fillPaint;
    //圆的填充色
    private int fillColor = Color.BLACK;
    private Paint linePaint;
    //分隔线的宽度
    private float lineWidth = 2;
    //分割线颜色
    private int lineColor = Color.parseColor("#d5d5d5");
    //控件的高度
    private int viewHeight;
    //已输入的字数
    private int inputLength = 0;
    //边框圆角
    private int rectRadius;
    private Rect clipRect = new Rect();

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
        /**
         * 设置属性
         */
        this.setBackground(null);
        this.setCursorVisible(false);
        // The cap uses the maxCount read from attributes (default 6), so readAttributes must run
        // before this line.
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPwdInputView);
        maxCount = typedArray.getInt(R.styleable.PayPwdInputView_JPmaxCount, 6);
        rectRadius = typedArray.getDimensionPixelOffset(R.styleable.PayPwdInputView_JPrectAngle, 0);
        typedArray.recycle();
    }

    private void initPaints() {
        //初始化填充颜色；
        fillPaint = createPaint(5, Paint.Style.FILL, fillColor);
        //初始化边框颜色
        borderPaint = createPaint(borderWidth, Paint.Style.STROKE, borderColor);
        //初始化分隔线颜色
        linePaint = createPaint(lineWidth, Paint.Style.FILL, lineColor);
    }

    //创建画笔
    private Paint createPaint(float width, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(width);//画笔的笔画宽度
        paint.setStyle(style);//绘图样式，对于设置文字和几何图形都有效
        paint.setColor(color);
        paint.setAntiAlias(true);//设置画笔为抗锯齿
        return paint;
    }

    /**
     * View 大小改变时，按新的宽 w 和高 h 计算格子尺寸和边框矩形。
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        // Integer division: with w=605 and maxCount=6, cellWidth is 100 and cellHalfWidth is
        // 100/2=50. That leaves 5 pixels past the last cell, while the border still spans the full
        // width.
        cellWidth = w / maxCount;
        cellHalfWidth = w / maxCount / 2;
        //设置、更改新的矩形
        boundsRect.set(0, 0, w, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //保存画布状态，绘制完成后恢复
        canvas.save();
        //获取剪切的边界
        canvas.getClipBounds(clipRect);
        // Moving the origin to the clip's left edge cancels any horizontal scroll of the text, so
        // the grid stays put on screen.
        canvas.translate(clipRect.left, 0);
        drawDividers(canvas);
        drawBorder(canvas);
        drawDots(canvas);
        canvas.restore();
    }

    /**
     * 根据已输入的长度来绘制圆点
     *
     * @param canvas
     */
    private void drawDots(Canvas canvas) {
        /**
         根据控件的方向，绘制实心的小圆点
         */
        boolean rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getLayoutDirection() == LAYOUT_DIRECTION_RTL;

        // Each dot is centred in its cell. With cellHalfWidth 50 the centres are x=50, 150, 250.
        // In right-to-left layouts the same offsets are measured from the right edge, so a width
        // of 600 gives 550, 450, 350.
        for (int i = 0; i < inputLength; i++) {
            //确定每个实心圆的中心位置
            float cx = rtl ? (getWidth() - (cellHalfWidth + i * 2 * cellHalfWidth)) : cellHalfWidth + i * 2 * cellHalfWidth;
            //绘制这个圆点的位置。
            canvas.drawCircle(cx, viewHeight / 2, circleRadius, fillPaint);
        }
    }

    /*
     * 绘制分割线
     */
    private void drawDividers(Canvas canvas) {
        //绘制各个格子之间的竖线
        for (int i = 0; i < maxCount - 1; i++) {
            // Only the maxCount-1 inner boundaries get lines, since the border supplies the outer
            // edges. For 6 cells of 100 these are x=100 to 500.
            canvas.drawLine((i + 1) * cellWidth, 0, (i + 1) *
                    cellWidth, viewHeight, linePaint);
        }
    }

    //边框
    private void drawBorder(Canvas canvas) {
        //绘制矩形的圆角
        canvas.drawRoundRect(boundsRect, rectRadius, rectRadius, borderPaint);
    }

    /*
       更改已输入的字数。
    */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // drawDots reads inputLength, so it must be updated before the invalidate below.
        inputLength = text.toString().length();
        //如果输入密码结束，调用这里
        if (comparePasswordListener != null) {
            int textLength = inputLength;
            // Fires on every change that leaves exactly maxCount characters. Deleting one digit
            // and retyping it calls inputFinished again.
            if (textLength == maxCount) {
                comparePasswordListener.inputFinished(getPasswordString());
            }
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //重新设置光标。
        if (selStart == selEnd) {
            // Only a collapsed cursor is pushed to the end, so the dots always track typing at the
            // tail. A ranged selection is left alone.
            setSelection(getText().length());
        }
    }

    //获取输入的密码。
    public String getPasswordString() {
        // trim drops outer whitespace, so the result can be shorter than the dot count.
        return getText().toString().trim();
    }

    //设置输入完成的监听。
    public void setComparePassword(OnPasswordCompleteListener comparePasswordListener) {
        this.comparePasswordListener = comparePasswordListener;
    }

    //清空
    public void clearText() {
        // Both clearing methods end in onTextChanged with empty text, which resets inputLength to
        // 0 and removes every dot.
        setText(null);
    }
    public void clear() {
        setText("");
    }

    public interface OnPasswordCompleteListener {
        //传入文字内容
        void inputFinished(String inputPassword);
    }
}
