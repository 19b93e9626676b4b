/*
 * Draws a countdown as six single-digit boxes grouped in pairs for hours, minutes and seconds,
 * with a label centred under each pair. refreshTime stores the split time and invalidates the
 * view. onDraw then centres the row, draws the labels, and walks an item array. In that array each
 * digit becomes a filled rectangle with a border and a centred digit, and each separator marker
 * only moves the x position. Sizes and colours come from the TextViewTime styled attributes in the
 * two-argument constructor, and resetPaintColor or resetColorWithBorder can replace the colours
 * later.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;

public class EditionFlashTimeView extends View implements ICountdownTimeView {

    /**
     * Negative markers placed between digits in the item array; real entries are single digits
     * 0–9, so they never collide with these markers.
     */
    private static final int VALUE_COLON = -1;
    private static final int VALUE_SPACE = -2;

    private int mTimeTextBg;
    private float mBgWidth;
    private float mBgHeight;
    /**
     * Baselines are computed lazily on the first draw; a value near zero means they are not
     * computed yet.
     */
    private float mBaseline;
    private float mTextLine;
    private float mSepWidth;

    /**
     * A negative value in any of these fields makes drawTimeView draw nothing.
     */
    private int mHour;
    private int mMin;
    private int mSecond;

    private RectF mRect = new RectF();
    private Paint mRectanglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//矩形画笔
    private Paint mTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//时间画笔
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//文字画笔
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//边框画笔
    private RectF mRectBorder = new RectF();

    /**
     * Only the two-argument constructor reads styled attributes. With this constructor the box
     * sizes stay zero and the paints keep their defaults.
     */
    public EditionFlashTimeView(Context context) {
        super(context);
    }

    public EditionFlashTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTimeView(canvas);
    }

    /**
     * 刷新倒计时
     *
     * @param timeDiff 时间差
     * @return true，表示倒计时结束；否则，进行中
     */
    @Override
    public boolean refreshTime(long timeDiff) {
        int[] times = DateUtils.splitDuration(timeDiff);
        return refreshTime(times[0], times[1], times[2]);
    }

    /**
     * 刷新倒计时
     *
     * @param hour   时
     * @param minute 分
     * @param second 秒
     * @return true，表示倒计时结束；否则，进行中
     */
    public boolean refreshTime(int hour, int minute, int second) {
        mHour = hour;
        mMin = minute;
        mSecond = second;

        invalidate();
        // The values are not validated here. The result is true only when all three fields are
        // exactly zero.
        return 0 == mHour && 0 == mMin && 0 == mSecond;
    }

    /**
     * 设置矩形颜色
     *
     * @param textColor 时间颜色
     * @param textBgColor   背景颜色
     */
    public void resetPaintColor(int textColor, int textBgColor) {
        //背景与边框，同一个颜色
        resetColorWithBorder(textColor, textBgColor, textBgColor);
    }

    /**
     * 设置矩形颜色
     *
     * @param textColor   时间字体颜色
     * @param textBgColor 背景颜色
     * @param borderColor 边框颜色
     */
    public void resetColorWithBorder(int textColor, int textBgColor, int borderColor) {
        // Kept in a field because drawTimeView sets the rectangle paint back to this colour before
        // each box.
        mTimeTextBg = textBgColor;

        mRectanglePaint.setColor(mTimeTextBg);
        mTimePaint.setColor(textColor);
        mBorderPaint.setColor(borderColor);
        // After a reset, the hour/minute/second labels use the border colour instead of the grey
        // set in initPaint.
        mTextPaint.setColor(borderColor);

        invalidate();
    }

    private void initPaint(Context context, AttributeSet attrs) {
        // Attributes are read by index, so each index must match the attribute order declared in
        // the TextViewTime styleable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewTime);
        mTimeTextBg = ta.getColor(10,
            ContextCompat.getColor(context, R.color.black));
        mBgWidth = ta.getDimension(1, DensityUtil.dp2px(context, 18));
        mBgHeight = ta.getDimension(0, DensityUtil.dp2px(context, 16));
        int textColor = ta.getColor(13,
            ContextCompat.getColor(context, R.color.white));
        float textSize = ta.getDimension(14,
            DensityUtil.dp2px(getContext(), 12));
        mSepWidth = ta.getDimension(8, DensityUtil.dp2px(context, 6));
        ta.getString(5);
        int borderColor = ta.getColor(12,
            ContextCompat.getColor(context, R.color.c_4646e6));

        mRectanglePaint.setColor(mTimeTextBg);
        mRectanglePaint.setAlpha(180);

        mTimePaint.setColor(textColor);
        // With CENTER alignment, the x passed to drawText is the digit's horizontal centre, so
        // drawTextTimeView can pass the box's centerX.
        mTimePaint.setTextAlign(Paint.Align.CENTER);
        mTimePaint.setTextSize(textSize);
        Typeface tf = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        mTimePaint.setTypeface(tf);

        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(DensityUtil.dp2px(context, 0.5f));

        mTextPaint.setColor(ContextCompat.getColor(context, R.color.m_base_c_333333));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DensityUtil.dp2px(context, 10));
        ta.recycle();
    }

    private void drawTimeView(Canvas canvas) {
        if (mHour < 0 || mMin < 0 || mSecond < 0) {
            return;
        }
        int[] drawTimeItemArr = getDrawTimeItemArr();
        float bgWidth = mBgWidth;
        // Both separator kinds count as a full sepWidth. With the defaults of 18dp boxes and 6dp
        // separators, the width is 6*18 + 5*6 = 138dp.
        float timeViewWidth = calculateTimeViewWidth(drawTimeItemArr, bgWidth, mSepWidth);

        // The row is centred when it fits. Example: a 300px view with 200px of content starts at
        // 50. Wider content starts at 0 and runs past the right edge.
        float space = (getWidth() - timeViewWidth) / 2;
        float left = 0;
        if (!(space < 0)) {
            left = (getWidth() - timeViewWidth) / 2;
        }
        float right = left + bgWidth;

        // The labels are drawn from the starting left before the loop below moves left forward.
        drawTimeText(canvas, left);

        for (int item : drawTimeItemArr) {
            if (item == VALUE_COLON) {
                left += mSepWidth;
                // No colon glyph is drawn; a colon is only a gap of one sepWidth between pairs.
                right += mSepWidth;
            } else if (item == VALUE_SPACE) {
                // The gap between the two digits of one pair is half a separator.
                left += mSepWidth / 2;
                right += mSepWidth / 2;
            } else {
                String time = String.valueOf(item);
                mRectanglePaint.setColor(mTimeTextBg);
                drawRectBg(canvas, left, right, mBgHeight);
                drawBorder(canvas, left, right, mBgHeight);
                // drawTextTimeView centres on mRect, so drawRectBg must run first for the same
                // box.
                drawTextTimeView(canvas, left, time);

                left += bgWidth;
                right += bgWidth;
            }
        }

    }

    private void drawBorder(Canvas canvas, float startX, float endX, float mBgHeight) {
        // The left and top edges are inset by 1px. The right and bottom edges sit on the box edge.
        mRectBorder.set(startX + 1, 1, endX, mBgHeight);
        canvas.drawRect(mRectBorder, mBorderPaint);
    }

    /**
     * 计算倒计时组件总宽度
     *
     * @return 宽度
     */
    protected float calculateTimeViewWidth(int[] timeItemArr, float bgWidth, float sepWidth) {
        float timeViewWidth = 0;
        for (int item : timeItemArr) {
            if (item == VALUE_COLON) {
                timeViewWidth += sepWidth;
            } else if (item == VALUE_SPACE) {
                timeViewWidth += sepWidth;
            } else {
                timeViewWidth += bgWidth;
            }
        }
        return timeViewWidth;
    }

    /**
     * 获取各个子时间元素
     *
     * @return 数值数组
     */
    private int[] getDrawTimeItemArr() {
        // Hours are clamped in the field itself so they fit two digits; minutes and seconds are
        // not clamped.
        if (mHour > 99) {
            mHour = 99;
        }
        // Example: 5h 7m 3s gives [0, SPACE, 5, COLON, 0, SPACE, 7, COLON, 0, SPACE, 3].
        return new int[]{
            mHour / 10, VALUE_SPACE, mHour % 10, VALUE_COLON,
            mMin / 10, VALUE_SPACE, mMin % 10, VALUE_COLON,
            mSecond / 10, VALUE_SPACE, mSecond % 10
        };
    }

    /**
     * 绘制时间文字
     *
     * @param canvas 画布
     * @param left   左边
     * @param time   时间
     */
    private void drawTextTimeView(Canvas canvas, float left, @NonNull String time) {
        initFontBaseLine();
        float centerX = mRect.centerX();
        canvas.drawText(time, centerX, mBaseline, mTimePaint);
    }

    /**
     * 绘制矩形背景
     *
     * @param canvas      画布
     * @param left        左边
     * @param right       右边
     * @param timeBgViewH 高度
     */
    private void drawRectBg(Canvas canvas, float left, float right, float timeBgViewH) {
        mRect.set(left, 0, right, timeBgViewH);
        canvas.drawRect(mRect, mRectanglePaint);
    }

    /**
     * 计算时间文字的基线，只计算一次
     */
    private void initFontBaseLine() {
        // Centres the font's top-to-bottom box inside mBgHeight. Example: height 48, top -35,
        // bottom 9 gives (48 - 44) / 2 + 35 = 37. It is computed once, so later text size changes
        // do not update it.
        if (mBaseline < 0.01) {
            Paint.FontMetricsInt targetFontM = mTimePaint.getFontMetricsInt();
            float fontHeight = mBgHeight - targetFontM.bottom + targetFontM.top;
            mBaseline = fontHeight / 2 - targetFontM.top;
        }
    }

    /**
     * 绘制时、分、秒文字
     *
     * @param canvas 画布
     * @param left   左边
     */
    private void drawTimeText(Canvas canvas, float left) {
        // Each label spans one pair (two boxes plus half a separator). The next pair starts one
        // full sepWidth later, which matches how the loop in drawTimeView advances.
        float endXHour = calculateTextEndX(left);

        float hourMinHalfSepWidth = endXHour + mSepWidth;
        float endXMin = calculateTextEndX(hourMinHalfSepWidth);

        float minSecHalfSepWidth = endXMin + mSepWidth;
        float endXSecond = calculateTextEndX(minSecHalfSepWidth);

        initTextFontBaseLine();
        canvas.drawText(getContext().getString(R.string.flash_time_hours), left + (endXHour - left) / 2,
            mTextLine, mTextPaint);
        canvas.drawText(getContext().getString(R.string.flash_time_minutes),
            hourMinHalfSepWidth + (endXMin - hourMinHalfSepWidth) / 2, mTextLine, mTextPaint);
        canvas.drawText(getContext().getString(R.string.flash_time_seconds),
            minSecHalfSepWidth + (endXSecond - minSecHalfSepWidth) / 2, mTextLine, mTextPaint);
    }

    private void initTextFontBaseLine() {
        // Same centring as the digit baseline, then moved down by mBgHeight minus 4dp so the
        // labels sit just below the boxes.
        if (mTextLine < 0.01) {
            Paint.FontMetricsInt targetFontM = mTextPaint.getFontMetricsInt();
            float fontHeight = mBgHeight - targetFontM.bottom + targetFontM.top;
            mTextLine = fontHeight / 2 - targetFontM.top
                + mBgHeight - DensityUtil.dp2px(getContext(), 4);
        }
    }

    /**
     * 计算时的结束位置，也就是分，秒的开始位置
     *
     * @param left 开始位置
     * @return 结束位置
     */
    private float calculateTextEndX(float left) {
        return left + 2 * mBgWidth + mSepWidth / 2;
    }

}
