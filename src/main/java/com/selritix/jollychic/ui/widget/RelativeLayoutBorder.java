/*
 * Paints solid bars along chosen edges of a RelativeLayout, over its children. Thicknesses per
 * side and two colors come from XML attributes; initPaintColor turns the colors into paints, and
 * dispatchDraw draws one rectangle per side, using the border paint for sides with a positive
 * width and the default paint otherwise. Only the two-argument constructor reads attributes; with
 * the one-argument constructor no paint exists until init(int) is called, so nothing is drawn.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selritix.jollychic.R;

//自定义布局，外框布局实现的四边线框颜色

/**
 * 自定义布局,此布局尽量使用单一颜色背景
 */

public class RelativeLayoutBorder extends RelativeLayout {

    /**
     * 边框大小，为0则不显示
     **/
    private float borderTop, borderBottom, borderRight, borderLeft;
    /**
     * 边框的颜色
     **/
    private int  borderColor, borderDefaultColor;
    /**
     * mDefaultColorPaint stays null unless a non-zero default color was set; while it is null,
     * sides without a width are skipped.
     */
    private Paint mBorderColorPaint, mDefaultColorPaint;

    public RelativeLayoutBorder(Context context) {
        super(context);
    }

    public RelativeLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initProperty(context,attrs);
        initPaintColor();
    }


    /**
     * 初始化边框颜色
     * @param color 边框颜色（仅纯色）
     */
    public void init(int color) {
    	// Replaces the border color and rebuilds the paints from the current fields; nothing is
    	// invalidated, so the new color appears on the next draw.
    	borderColor = color;
    	initPaintColor();
    }

    /**
     * 初始化边框属性
     * @param context
     * @param attrs
     */
    private void initProperty(Context context, android.util.AttributeSet attrs) {

        // Without attributes all widths and both colors stay 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.LayoutBorderAttrs);
            //默认颜色，当目前不需要边框时的使用颜色
            borderDefaultColor = typedArray.getColor(R.styleable.LayoutBorderAttrs_defaultColor, 0);
            //边框颜色
            borderColor = typedArray.getColor(R.styleable.LayoutBorderAttrs_borderColor, context.getResources().getColor(R.color.white));
            //边框的大小，为0则不显示，优先级最高
            borderTop              = typedArray.getDimension(R.styleable.LayoutBorderAttrs_borderW, 0);
            borderBottom           = typedArray.getDimension(R.styleable.LayoutBorderAttrs_borderH, 0);
            borderRight            = typedArray.getDimension(R.styleable.LayoutBorderAttrs_borderWR, 0);
            borderLeft             = typedArray.getDimension(R.styleable.LayoutBorderAttrs_borderHT, 0);
            typedArray.recycle();
        }
    }

    private void initPaintColor() {
        mBorderColorPaint = new Paint();
        mBorderColorPaint.setColor(borderColor);
        // A default color of 0, which is fully transparent, is treated as no default color.
        if(borderDefaultColor != 0){
            mDefaultColorPaint = new Paint();
            mDefaultColorPaint.setColor(borderDefaultColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the bars on top of them.
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float endX = width;
        float endY = height;
        // The left bar's right edge reduces to borderLeft: width 300 and borderLeft 2 give 300 -
        // 298 = 2, so the bar spans x 0 to 2 over the full height.
        float startX1 = 0, startY1 = 0, stopX1 = endX - (endX - borderLeft), stopY1 = endY;
        float startX2 = 0, startY2 = 0, stopX2 = endX, stopY2 = borderTop;
        // Right and bottom bars are measured inward from the far edges, e.g. x 298 to 300 for a 2
        // px right border on a 300 px view.
        float startX3 = endX - borderRight, startY3 = 0, stopX3 = endX, stopY3 = endY;
        float startX4 = 0, startY4 = height - borderBottom, stopX4 = endX, stopY4 = endY;
        //绘制四个方向的边框
        drawBorder(canvas, startX1, startY1, stopX1, stopY1, borderLeft);
        drawBorder(canvas, startX2, startY2, stopX2, stopY2, borderTop);
        drawBorder(canvas, startX3, startY3, stopX3, stopY3, borderRight);
        drawBorder(canvas, startX4, startY4, stopX4, stopY4, borderBottom);
    }

    /**
     * The setters only store the value; it is read on the next dispatchDraw, which needs an
     * invalidate from elsewhere.
     */
    public void setBorderTop(float borderTop) {
        this.borderTop = borderTop;
    }

    public void setBorderBottom(float borderBottom) {
        this.borderBottom = borderBottom;
    }

    public void setBorderRight(float borderRight) {
        this.borderRight = borderRight;
    }

    public void setBorderLeft(float borderLeft) {
        this.borderLeft = borderLeft;
    }

    /**
     * 绘制边框
     * @param canvas
     * @param startX 开始绘制的横坐标
     * @param startY 开始绘制的纵坐标
     * @param stopX 绘制结束的横坐标
     * @param stopY 绘制结束的纵坐标
     * @param borderSize 边框的大小，如果此值不大于0，则绘制默认边框颜色
     */
    private void drawBorder(Canvas canvas, float startX, float startY, float stopX, float stopY, float borderSize) {
        if(canvas != null) {
            // A side of width 0 that gets the default paint yields a rectangle of zero thickness
            // along that edge.
            Paint paint = borderSize > 0 ? mBorderColorPaint : mDefaultColorPaint;
            if(paint != null){
                canvas.drawRect(startX, startY, stopX, stopY, paint);
            }
        }
    }

}
