/*
 * Draws a vertical strip of index labels, A to Z and # by default, and maps touches on it to a
 * label. onDraw splits the height evenly among the labels and highlights the chosen one;
 * dispatchTouchEvent converts the touch y into the same slot index, reports each new slot to the
 * listener and clears the highlight on finger up. setSelectItemArr swaps the labels, and both
 * drawing and hit-testing follow the new array length.
 */
package com.selritix.jollychic.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selritix.jollychic.R;

/**
 * 字母导航索引
 */
public class RegionViewSideBar extends View {
    // 触摸事件
    private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;
    // 26个字母及#
    private static final String[] SELECT_ITEM_ARR = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

    //接口
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String region);
    }

    private String[] mSelectItemArr = SELECT_ITEM_ARR;

    private int mTextSize;

    private static final int DEFAULT_TEXT_SIZE = 20;

    private Paint mPaint = new Paint();

    /**
     * Index of the highlighted label, or -1 when none; only touch handling changes it.
     */
    private int mChoose = -1;

    public RegionViewSideBar(Context context) {
        super(context);
    }

    public RegionViewSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        getTextSize4Xml(context, attrs);
    }

    public RegionViewSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        getTextSize4Xml(context, attrs);
    }

    private void getTextSize4Xml(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RegionViewSideBar);
        // The default is 20 pixels, since getDimensionPixelOffset returns its default value
        // unconverted.
        mTextSize = typedArray.getDimensionPixelOffset(R.styleable.RegionViewSideBar_textSize, DEFAULT_TEXT_SIZE);

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // 获取每个字母的高度
        int singleHeight = viewHeight / mSelectItemArr.length;
        for (int i = 0; i < mSelectItemArr.length; i++) {
            mPaint.setColor(Color.parseColor("#dc0032"));
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);

            // 抗锯齿
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(mTextSize);

            if (i == mChoose) {
                mPaint.setColor(Color.parseColor("#3399ff"));
                mPaint.setFakeBoldText(true);
            }

            float xPos = viewWidth / 2 - mPaint.measureText(mSelectItemArr[i]) / 2;
            // The baseline sits at the bottom of slot i, so label 0 occupies y 0 to 20 in that
            // example.
            float yPos = singleHeight * i + singleHeight;

            canvas.drawText(mSelectItemArr[i], xPos, yPos, mPaint);
            // reset clears the highlight color and bold, which is why color, typeface and size are
            // set again at the top of each iteration.
            mPaint.reset();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = mChoose;
        final OnTouchingLetterChangedListener listener = mOnTouchingLetterChangedListener;

        // Same slot math as drawing: y 100 on a 540 px strip with 27 labels gives 100 / 540 * 27 =
        // 5, label F; y outside the view gives an index that the range check below rejects.
        final int c = (int) (y / getHeight() * mSelectItemArr.length);
        switch (action) {
            // Lifting the finger clears the highlight without notifying the listener.
            case MotionEvent.ACTION_UP:
                setBackground(new ColorDrawable(0x00000000));
                mChoose = -1;
                invalidate();
                break;

            // Down, move and every other action report only when the slot changes, so sliding
            // within one letter fires once.
            default:
                if (oldChoose != c) {
                    if (c >= 0 && c < mSelectItemArr.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(mSelectItemArr[c]);
                        }

                        mChoose = c;
                        invalidate();
                    }
                }

                break;
        }
        // Consuming every event keeps the gesture on this view, so move and up events keep
        // arriving.
        return true;
    }

    /**
     * 设置触摸字母变化的监听
     *
     * @param onTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.mOnTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 用来外面控制展示的列表，根据实际需求从Item中提取第一个字母数组
     *
     * @param selectItemArr
     */
    public void setSelectItemArr(String[] selectItemArr) {
        mSelectItemArr = selectItemArr;
        invalidate();
    }
}
