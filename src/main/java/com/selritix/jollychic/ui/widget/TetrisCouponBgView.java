/*
 * Draws a coupon background: a filled rectangle in the bottom paint, then rows of half-circle
 * notches in the above paint. The notches run down the left edge and back up the right edge. The
 * notch count comes from the view height and from radius and lineInterval, read on every draw.
 * setBgColor swaps both colours from colour strings and redraws.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;

/**
 * 俄罗斯方块状的优惠券背景
 */
public class TetrisCouponBgView extends View {

    //画笔
    private Paint mPaintBottom;
    private Paint mPaintAbove;
    //半圆半径
    private int radius;
    //每个半圆的上下间隔
    private int lineInterval;

    public TetrisCouponBgView(Context context){
        this(context, null);
    }

    public TetrisCouponBgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TetrisCouponBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaintBottom();
        initPaintAbove();

        // Defaults: a 2 dp notch radius and a 3 dp gap before each notch.
        radius = DensityUtil.dp2px(context, 2);
        lineInterval = DensityUtil.dp2px(context, 3);
    }

    private void initPaintBottom(){
        mPaintBottom = new Paint();
        mPaintBottom.setStyle(Paint.Style.FILL);
        mPaintBottom.setAntiAlias(true);
        mPaintBottom.setStrokeWidth(0);
        mPaintBottom.setColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    private void initPaintAbove(){
        mPaintAbove = new Paint();
        mPaintAbove.setStyle(Paint.Style.FILL);
        mPaintAbove.setAntiAlias(true);
        mPaintAbove.setStrokeWidth(0);
        mPaintAbove.setColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawByCanvas(canvas);
    }

    private void drawByCanvas(Canvas canvas){
        int pLeft = 0;
        int pTop = pLeft;
        int pRight = getWidth() + pLeft;
        int pBottom = getHeight() + pTop;


        //半圆数量
        int viewCount = (pBottom)/(lineInterval + radius * 2);
        //绘制
        //背景画布
        canvas.drawRect(pLeft, pTop, pRight, pBottom, mPaintBottom);
        int pTemp1 = pTop;
        int pTemp2;
        //画左边
        for (int i = 0; i < viewCount; i++) {
            pTemp2 = pTemp1 + lineInterval;
            // The oval is centred on x = 0. Starting at 90° and sweeping -180° fills the right
            // half, the part inside the view.
            canvas.drawArc(new RectF(pLeft-radius, pTemp2, pLeft+radius, pTemp2 + radius * 2), 90, -180, true, mPaintAbove);
            pTemp1 = pTemp2 + radius * 2;
            if (i == viewCount - 1) {
                // After the last left notch the cursor moves one more gap, to 104 in the example.
                // The right loop then starts from there and works upward.
                pTemp1 += lineInterval;
            }
        }
        //画右边
        for (int i = 0; i < viewCount; i++) {
            pTemp2 = pTemp1 - lineInterval;
            // Starting at 90° and sweeping +180° fills the left half of an oval centred on the
            // right edge.
            canvas.drawArc(new RectF(pRight-radius, pTemp2 - radius * 2, pRight+radius, pTemp2), 90, 180, true, mPaintAbove);
            pTemp1 = pTemp2 - radius * 2;
            if (i == viewCount - 1) {
                pTemp1 -= lineInterval;
            }
        }
    }

    /**
     * 设置背景颜色
     *
     * @param colorBottom        背景颜色
     * @param color       半圆颜色
     */
    public void setBgColor(String colorBottom, String color) {
        //背景颜色
        mPaintBottom.setColor(Color.parseColor(colorBottom));
        //半圆颜色
        mPaintAbove.setColor(Color.parseColor(color));
        //更新画布
        invalidate();
    }

    /**
     * 设置半径
     * @param radius 半径
     */
    public TetrisCouponBgView setRadius(int radius) {
        // Takes effect on the next draw and returns this for chaining.
        this.radius = radius;
        return this;
    }
}
