/*
 * Draws a countdown as three two-digit boxes for hours, minutes and seconds, separated by colons.
 * Each box has a circular or rounded-rectangle background chosen by a styled attribute, and an
 * optional border. refreshTime stores the split time and invalidates the view. onDraw centres the
 * row and walks an item array of values and colon markers. A colon is drawn as a ":" glyph, or as
 * two small squares when borders are enabled. Sizes, colours, font and the background type come
 * from the TextViewTime styled attributes, and the reset methods can recolour the view later.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.FontManager;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class EditionGroupTimeView extends View implements ICountdownTimeView {

    /**
     * Negative markers can't collide with the clamped, non-negative time values in the item array.
     */
    private static final int VALUE_COLON = -1;
    private static final int VALUE_SPACE = -2;

    private int mTimeTextBg;
    /**
     * Holds one of the TimeBgType values. Any other value draws neither a background nor digits.
     */
    private int mTimeBgType; //时间背景类型
    private boolean mForbidDrawDay; //是否禁止画天数
    private boolean mIsCalculateDay; //是否算入天数
    private float mBgWidth;
    private float mBgHeight;
    /**
     * Used both as the rounded-rectangle corner radius and as the circle radius. The circle's
     * centre is placed at the box's left plus this radius.
     */
    private float mRadius;

    private float mBaseline;
    private float mSepWidth;
    private int mHour;
    private int mMin;
    private int mSecond;
    private boolean mIsShowBorder;
    /**
     * Side length of each square colon dot, used only when borders are shown.
     */
    private float mColonSize;

    private boolean mIsDrawDay; //是否绘制天数

    private RectF mRectRadius = new RectF();
    private Paint mRadiusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//圆角矩形画笔
    private Paint mTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//时间画笔
    /**
     * Paints the ":" glyph when there is no border, or the two filled colon squares when there is
     * one.
     */
    private Paint mSepPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);// 时间分隔符(":")画笔

    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 边框画笔
    private RectF mRectBorder = new RectF();
    private RectF mRectColon = new RectF();

    /**
     * A fixed US locale keeps the formatted numbers in ASCII digits whatever the device language
     * is.
     */
    private Locale mLocale = Locale.US;

    /**
     * Source-retention constants, compared as plain ints against the attribute value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TimeBgType {
        int CIRCLE = 10;       //圆形背景
        int ROUND_CIRCLE = 11; //圆角矩形背景
    }

    public EditionGroupTimeView(Context context) {
        super(context);
    }

    public EditionGroupTimeView(Context context, AttributeSet attrs) {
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
        // True only when all three values are exactly zero, which marks the end of the countdown.
        return 0 == mHour && 0 == mMin && 0 == mSecond;
    }

    /**
     * 设置圆角颜色
     *
     * @param textColor 时间颜色
     * @param textBg    圆角背景颜色
     */
    public void resetPaintColor(int textColor, int textBg) {
        //分隔符的颜色和背景色设置为同一个颜色
        resetPaintColor(textColor, textBg, textBg);
    }

    /**
     * 设置圆角颜色
     *
     * @param textColor 时间颜色
     * @param sepBg     分隔符(":")背景色
     * @param textBg    圆角背景颜色
     */
    public void resetPaintColor(int textColor, int sepBg, int textBg) {
        // Recolours the separators but leaves the border paint unchanged, unlike
        // resetColorWithBorder.
        mTimeTextBg = textBg;

        mRadiusPaint.setColor(mTimeTextBg);
        mTimePaint.setColor(textColor);
        mSepPaint.setColor(sepBg);

        invalidate();
    }

    /**
     * 设置矩形颜色
     *
     * @param textColor   时间字体颜色
     * @param textBgColor 时间背景颜色
     * @param borderColor 边框及分隔符(":")颜色
     */
    public void resetColorWithBorder(int textColor, int textBgColor, int borderColor) {
        mTimeTextBg = textBgColor;

        mRadiusPaint.setColor(mTimeTextBg);
        mTimePaint.setColor(textColor);
        mSepPaint.setColor(borderColor);
        // The border and the colon share one colour here.
        mBorderPaint.setColor(borderColor);

        invalidate();
    }

    private void initPaint(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextViewTime);
        mTimeTextBg = ta.getColor(10,
            ContextCompat.getColor(context, R.color.black));
        mBgWidth = ta.getDimension(1, DensityUtil.dp2px(context, 18));
        mBgHeight = ta.getDimension(0, DensityUtil.dp2px(context, 16));
        int sepColor = ta.getColor(3,
            ContextCompat.getColor(context, R.color.black));
        int textColor = ta.getColor(13,
            ContextCompat.getColor(context, R.color.white));
        float textSize = ta.getDimension(14,
            DensityUtil.dp2px(getContext(), 12));
        // The default radius is a raw 5px, not converted from dp.
        mRadius = ta.getDimension(7, 5);
        mSepWidth = ta.getDimension(8, DensityUtil.dp2px(context, 10));
        mTimeBgType = ta.getInt(11, TimeBgType.ROUND_CIRCLE);
        mForbidDrawDay = ta.getBoolean(6, false);
        mIsCalculateDay = ta.getBoolean(2, true);
        mIsShowBorder = ta.getBoolean(9, false);
        mColonSize = ta.getDimension(4, DensityUtil.dp2px(context, 5));
        String fontFamily = ta.getString(5);
        int borderColor = ta.getColor(12,
            ContextCompat.getColor(context, R.color.c_4646e6));

        mRadiusPaint.setColor(mTimeTextBg);
        mRadiusPaint.setAlpha(180);

        mTimePaint.setTypeface(FontManager.getInstance().getTypeface4Cache(getContext(), fontFamily));
        mTimePaint.setColor(textColor);
        mTimePaint.setTextAlign(Paint.Align.CENTER);
        mTimePaint.setTextSize(textSize);

        mSepPaint.setColor(sepColor);
        // Text settings are needed only for the ":" glyph. With a border, colons are drawn as
        // rectangles, and the width calculation also skips measuring ":".
        if (!mIsShowBorder) {
            mSepPaint.setTypeface(FontManager.getInstance().getTypeface4Cache(getContext(), fontFamily));
            mSepPaint.setTextAlign(Paint.Align.CENTER);
            mSepPaint.setTextSize(textSize);
        }

        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(DensityUtil.dp2px(context, 2));

        ta.recycle();
    }

    private void drawTimeView(Canvas canvas) {
        if (mHour < 0 || mMin < 0 || mSecond < 0) {
            return;
        }
        int[] drawTimeItemArr = getDrawTimeItemArr();
        float bgWidth = mBgWidth;
        float timeViewWidth = calculateTimeViewWidth(drawTimeItemArr, bgWidth, mSepWidth);

        // Centred when the row fits, for example a 300px view with 200px of content starts at 50.
        // Otherwise the row starts at 0.
        float space = (getWidth() - timeViewWidth) / 2;
        float left = 0;
        if (!(space < 0)) {
            left = (getWidth() - timeViewWidth) / 2;
        }
        float right = left + bgWidth;

        for (int item : drawTimeItemArr) {
            if (item == VALUE_COLON) {
                // The colon is drawn at the midpoint of its sepWidth gap. right moves by the full
                // gap so the next box keeps the width bgWidth.
                left += mSepWidth / 2;
                drawColon(canvas, left);
                left += mSepWidth / 2;
                right += mSepWidth;
            } else if (item == VALUE_SPACE) {
                left += mSepWidth;
                right += mSepWidth;
            } else {
                // Turns the value into a two-digit string, for example 7 becomes "07".
                String time = fixTimeString(item);
                mRadiusPaint.setColor(mTimeTextBg);
                if (mTimeBgType == TimeBgType.CIRCLE) {
                    //绘制圆形背景
                    drawCircleBg(canvas, left + mRadius, mBgHeight / 2);
                } else if (mTimeBgType == TimeBgType.ROUND_CIRCLE) {
                    //绘制圆角背景
                    drawRoundCircleBg(canvas, left, right, mBgHeight);
                }
                // The border is drawn after the background so it stays visible over the fill.
                drawBorder(canvas, left, right, mBgHeight);
                // Only the CIRCLE type uses this x. The ROUND_CIRCLE type centres on mRectRadius,
                // which drawRoundCircleBg has just set.
                drawTextTimeView(canvas, left + mRadius, time);

                left += bgWidth;
                right += bgWidth;
            }
        }
    }

    /**
     * 启用边框，绘制:
     *
     * @param canvas 画布
     * @param left   冒号中心位置
     */
    private void drawColon(Canvas canvas, float left) {
        if (mIsShowBorder && mColonSize > 0) {
            float half = mColonSize / 2;
            // Offset taken from 1dp divided by 2, which nudges both dots right and down.
            float border = (float) DoubleUtil.divide(DensityUtil.dp2px(getContext(), 1), 2.0, 2);
            float startX = left + border;
            // startY is the bottom of the upper dot, and the lower dot begins sepWidth/2 below it.
            // Example: height 48, offset 1.5, sep 30, dot 15 gives an upper dot from 2.25 to 17.25
            // and a lower dot from 32.25 to 47.25.
            float startY = (mBgHeight + border) / 2 - mSepWidth / 4;
            mRectColon.set(startX - half, startY - mColonSize, startX + half, startY);
            canvas.drawRoundRect(mRectColon, 0, 0, mSepPaint);

            mRectColon.set(startX - half, startY + mSepWidth / 2, startX + half,
                startY + mSepWidth / 2 + mColonSize);
            canvas.drawRoundRect(mRectColon, 0, 0, mSepPaint);
        } else {
            // Uses mBaseline, which is already set because the first item is always the hour box,
            // whose text is drawn before any colon.
            canvas.drawText(":", left, mBaseline, mSepPaint);
        }
    }

    private void drawBorder(Canvas canvas, float left, float right, float timeBgViewH) {
        if (mIsShowBorder) {
            // The left and top edges are inset by 1dp, while the right and bottom edges sit on the
            // box edge. The 2dp stroke is centred on these lines.
            int border = DensityUtil.dp2px(getContext(), 1);
            mRectBorder.set(left + border, border, right, timeBgViewH);
            canvas.drawRoundRect(mRectBorder, 0, 0, mBorderPaint);
        }
    }

    /**
     * 计算倒计时组件总宽度
     *
     * @return 宽度
     */
    protected float calculateTimeViewWidth(int[] timeItemArr,
                                           float bgWidth, float sepWidth) {
        float timeViewWidth = 0;
        for (int item : timeItemArr) {
            if (item == VALUE_COLON) {
                // Without a border, a colon adds the measured ":" width plus sepWidth. With a
                // border it adds sepWidth only.
                timeViewWidth += (mIsShowBorder) ? sepWidth : mSepPaint.measureText(":") + sepWidth;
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
        // Any count over 99 hours is shown as 99:59:59.
        if (mHour > 99) {
            mHour = 99;
            mMin = 59;
            mSecond = 59;
        }
        // Example: 5h 7m 3s gives [5, COLON, 7, COLON, 3], drawn as "05:07:03".
        return new int[]{mHour, VALUE_COLON, mMin, VALUE_COLON, mSecond};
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

        float centerX;
        // Any other background type returns without drawing the digits.
        if (mTimeBgType == TimeBgType.ROUND_CIRCLE) {
            centerX = mRectRadius.centerX();
        } else if (mTimeBgType == TimeBgType.CIRCLE) {
            centerX = left;
        } else {
            return;
        }
        canvas.drawText(time, centerX, mBaseline, mTimePaint);
    }

    /**
     * 绘制圆角矩形背景
     *
     * @param canvas      画布
     * @param left        左边
     * @param right       右边
     * @param timeBgViewH 高度
     */
    private void drawRoundCircleBg(Canvas canvas, float left, float right, float timeBgViewH) {
        if (mTimeBgType != TimeBgType.ROUND_CIRCLE) {
            return;
        }
        mRectRadius.set(left, 0, right, timeBgViewH);
        canvas.drawRoundRect(mRectRadius, mRadius, mRadius, mRadiusPaint);
    }

    /**
     * 绘制圆形背景
     *
     * @param canvas 画布
     * @param shiftW 位移宽度
     * @param shiftH 位移高度
     */
    private void drawCircleBg(Canvas canvas, float shiftW, float shiftH) {
        if (mTimeBgType != TimeBgType.CIRCLE) {
            return;
        }
        canvas.drawCircle(shiftW, shiftH, mRadius, mRadiusPaint);
    }

    /**
     * 计算时间文字的基线，只计算一次
     */
    private void initFontBaseLine() {
        // Vertically centres the font's top-to-bottom box in mBgHeight. It is computed once, so
        // later changes to the text size do not update it.
        if (mBaseline < 0.01) {
            Paint.FontMetricsInt targetFontM = mTimePaint.getFontMetricsInt();
            float fontHeight = mBgHeight - targetFontM.bottom + targetFontM.top;
            mBaseline = fontHeight / 2 - targetFontM.top;
        }
    }

    /**
     * 根据时间数值进行转换，如果有天数问题，拼接天数
     *
     * @param time 时间数值
     * @return String
     */
    private String fixTimeString(int time) {
        // When the flag is set, the value is formatted once with a "D" suffix and no padding, for
        // example "3D", and the flag is cleared so only that box gets the suffix.
        if (mIsDrawDay) {
            mIsDrawDay = false;
            return String.format(mLocale, "%1$dD", time);
        } else {
            // Values 0–9 get a leading zero; negative values never reach this point because
            // drawTimeView returns first.
            if (time <= 9) {
                return String.format(mLocale, "%1$d%2$d", 0, time);
            } else {
                return String.format(mLocale, "%1$d", time);
            }
        }
    }
}
