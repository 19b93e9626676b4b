/*
 * Draws a countdown as a row of number cells on one canvas. Each cell sits on a circle or a
 * rounded rectangle, with an optional stroked border, and colons or a gap separate the cells. A
 * ticker passes a total of seconds to refreshTime, which splits it into units, stores them and
 * invalidates the view. onDraw then builds an item array from the stored units, measures it,
 * centres it horizontally and walks it left to right. Sizes, colours, font and flags come from XML
 * attributes that the two-argument constructor reads once.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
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

/**
 * 计时器（自定义View）
 */
public class TextViewTime extends View implements ICountdownTimeView {
    /**
     * These negative markers are mixed into the item array next to real unit values. They cannot
     * clash with a number because drawTimeView returns before layout when any unit is negative.
     */
    private static final int VALUE_COLON = -1;//冒号
    private static final int VALUE_SPACE = -2;//空白

    private Paint mRadiusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//参数一：抗锯齿
    private Paint mSepPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);//参数二：伪粗体
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF mRectRadius = new RectF();
    private RectF mRectBorder = new RectF();
    private RectF mRectColon = new RectF();

    private int mDay;
    private int mHour;
    private int mMin;
    private int mSecond;

    private int mTimeTextBg;

    private float mBgWidth;//时间背景宽度
    private float mBgHeight;//时间背景高度
    private float mRadius;//时间背景圆角
    private float mSepWidth;//时间分隔符宽度

    private int mTimeBgType;//时间背景类型（圆形或圆角矩形）
    private boolean mIsDrawDay;//是否需要绘制天
    private boolean mForbidDrawDay;//是否禁止绘制天
    private boolean mIsCalculateDay;//是否需要计算天
    private boolean mIsShowBorder;//是否显示边框
    /**
     * Baseline y shared by the numbers and the text colons. It stays 0 until the first number is
     * drawn, and is then computed once and cached.
     */
    private float mBaseline;
    private float mColonSize;//冒号大小
    /**
     * Fixed to US so the formatted digits and the D suffix do not change with the device locale.
     */
    private Locale mLocale = Locale.US;


    /**
     * These values match the integer attribute tvt_time_bg_type. Any other value draws neither a
     * background nor number text, since both drawing paths test for one of these two.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        TimeBgType.ROUND_CIRCLE, TimeBgType.CIRCLE
    })
    @interface TimeBgType {
        int CIRCLE       = 10;//圆形
        int ROUND_CIRCLE = 11;//圆角矩形
    }


    /**
     * Reads no attributes, so the sizes stay zero and the paints keep their defaults until colours
     * are reset.
     */
    public TextViewTime(Context context) {
        super(context);
    }


    public TextViewTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTimeView(canvas);
    }


    /**
     * 刷新时间
     */
    @Override
    public boolean refreshTime(long timeInSecond) {
        // Days are split out only when day calculation is on and at least one full day remains.
        // Otherwise the three-part split is used and the day unit is stored as 0. For example,
        // 90061 seconds with day calculation on takes the four-part path, while 86399 seconds
        // takes the three-part path.
        if (mIsCalculateDay) {//需要计算天数
            if (hasDayForTime(timeInSecond)) {//倒计时需要显示天数
                int[] timeItemArr = DateUtils.splitDayDuration(timeInSecond);
                return refreshTime(timeItemArr[0], timeItemArr[1], timeItemArr[2], timeItemArr[3]);
            } else {//不需要显示天数
                int[] timeItemArr = DateUtils.splitDuration(timeInSecond);
                return refreshTime(timeItemArr[0], timeItemArr[1], timeItemArr[2]);
            }
        } else {//不需要计算天数
            int[] timeItemArr = DateUtils.splitDuration(timeInSecond);
            return refreshTime(timeItemArr[0], timeItemArr[1], timeItemArr[2]);
        }
    }


    /**
     * 判断是否需要显示天数
     *
     * @param timeInSecond 时间（纯秒数）
     * @return true表示有天
     */
    boolean hasDayForTime(long timeInSecond) {
        // Integer division, so 86399 gives 0 (false) and 86400 gives 1 (true).
        return timeInSecond / 86400 >= 1;//一天的秒数
    }


    /**
     * 刷新时间
     */
    public boolean refreshTime(int hours, int minutes, int seconds) {
        return refreshTime(0, hours, minutes, seconds);
    }


    //需要传入天
    public boolean refreshTime(int days, int hours, int minutes, int seconds) {
        this.mDay = days;
        this.mHour = hours;
        this.mMin = minutes;
        this.mSecond = seconds;
        invalidate();
        // Returns true when every unit is zero, so the caller can treat the countdown as finished;
        // the view still redraws to show the zeros.
        return mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0;
    }


    /**
     * 重置UI背景色
     */
    public void resetPaintColor(int timeTextColor, int sepColor) {
        // Uses the separator colour for the cell background as well, and leaves the border colour
        // unchanged.
        resetPaintColor(timeTextColor, sepColor, sepColor);
    }


    public void setIsCalculateDay(boolean isCalculateDay) {
        this.mIsCalculateDay = isCalculateDay;
    }


    /**
     * 重置时间背景色
     *
     * @param timeTextColor 时间文本
     * @param sepColor      时间分隔符
     * @param timeBgColor   时间背景
     */
    public void resetPaintColor(int timeTextColor, int sepColor, int timeBgColor) {
        mTimeTextBg = timeBgColor;
        mRadiusPaint.setColor(mTimeTextBg);
        mTimePaint.setColor(timeTextColor);
        mSepPaint.setColor(sepColor);
        invalidate();
    }


    /**
     * 重置颜色（边框样式）
     *
     * @param timeTextColor 时间文本
     * @param sepColor      时间分隔符
     * @param timeBgColor   时间背景
     */
    public void resetColorWithBorder(int timeTextColor, int timeBgColor, int sepColor) {
        // The argument order here is text, background, separator, unlike resetPaintColor. The
        // separator colour is also applied to the border stroke.
        mTimeTextBg = timeBgColor;
        mRadiusPaint.setColor(mTimeTextBg);
        mTimePaint.setColor(timeTextColor);
        mSepPaint.setColor(sepColor);
        mBorderPaint.setColor(sepColor);//边框颜色
        invalidate();
    }


    /**
     * Runs only from the attribute constructor. Dimension defaults are converted from dp, except
     * the corner radius default of 5, which getDimension treats as pixels.
     */
    private void initPaint(Context context, AttributeSet attrs) {
        TypedArray mArray = context.obtainStyledAttributes(
            attrs, R.styleable.TextViewTime);

        //区域背景色
        mTimeTextBg = mArray.getColor(
            R.styleable.TextViewTime_tvt_radius_bg_color, ContextCompat.getColor(context, R.color.black));

        //控件宽度
        mBgWidth = mArray.getDimension(
            R.styleable.TextViewTime_tvt_width, DensityUtil.dp2px(context, 18.0F));

        //控件高度
        mBgHeight = mArray.getDimension(
            R.styleable.TextViewTime_tvt_height, DensityUtil.dp2px(context, 16.0F));

        //分隔符颜色
        int sepColor = mArray.getColor(
            R.styleable.TextViewTime_tvt_separator_color, ContextCompat.getColor(context, R.color.black));

        //时分秒文本颜色
        int timeTextColor = mArray.getColor(
            R.styleable.TextViewTime_tvt_text_color, ContextCompat.getColor(context, R.color.white));

        //时分秒文本字体大小
        float timeTextSize = mArray.getDimension(
            R.styleable.TextViewTime_tvt_text_size, DensityUtil.dp2px(getContext(), 12.0F));


        //控件圆角
        mRadius = mArray.getDimension(R.styleable.TextViewTime_tvt_radius, 5);

        //分隔符宽度，用于调节分隔符位置
        mSepWidth = mArray.getDimension(
            R.styleable.TextViewTime_tvt_separator_width, DensityUtil.dp2px(context, 10.0F));


        //时间元素背景类型（圆形或圆角矩形）
        mTimeBgType = mArray.getInt(
            R.styleable.TextViewTime_tvt_time_bg_type, TimeBgType.ROUND_CIRCLE);

        //是否禁止绘制天数
        mForbidDrawDay = mArray.getBoolean(R.styleable.TextViewTime_tvt_forbid_draw_day, false);

        //是否需要计算天数
        mIsCalculateDay = mArray.getBoolean(R.styleable.TextViewTime_tvt_is_calculate_day, true);

        //文本是否加边框
        mIsShowBorder = mArray.getBoolean(R.styleable.TextViewTime_tvt_show_border, false);

        //边框冒号大小
        mColonSize = mArray.getDimension(
            R.styleable.TextViewTime_tvt_colon_size, DensityUtil.dp2px(context, 5.0F));


        String fontName = mArray.getString(R.styleable.TextViewTime_tvt_font_family);
        int colorBorder = mArray.getColor(
            R.styleable.TextViewTime_tvt_border_color, ContextCompat.getColor(context, R.color.c_4646e6));


        mRadiusPaint.setColor(mTimeTextBg);
        mRadiusPaint.setAlpha(180);//透明度

        Typeface typeFace = FontManager.getInstance().getTypeface4Cache(getContext(), fontName);
        mTimePaint.setTypeface(typeFace);
        mTimePaint.setColor(timeTextColor);//时分秒字体颜色
        mTimePaint.setTextAlign(Align.CENTER);//时分秒为文本围绕中心位置往外发散
        mTimePaint.setTextSize(timeTextSize);//时分秒字体大小

        mSepPaint.setColor(sepColor);//冒号颜色
        // With a border, drawColon draws colons as squares, so the separator paint gets font,
        // alignment and size only when there is no border.
        if (!mIsShowBorder) {//显示边框时，冒号用矩形绘制，不需要设置字体样式
            mSepPaint.setTypeface(FontManager.getInstance().getTypeface4Cache(getContext(), fontName));//冒号字体
            mSepPaint.setTextAlign(Align.CENTER);//冒号围绕中间向四周发散
            mSepPaint.setTextSize(timeTextSize);//冒号字体大小
        }

        mBorderPaint.setColor(colorBorder);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(DensityUtil.dp2px(context, 2.0F));//边框宽度
        mArray.recycle();
    }


    private void drawTimeView(Canvas canvas) {
        // If any unit is negative, nothing is drawn for this frame.
        if (mDay < 0 || mHour < 0 || mMin < 0 || mSecond < 0) {//Sure to show the time normally
            return;
        }

        //需要绘制的时间单位项
        int[] timeItemArr = getDrawTimeItemArr();

        float viewWidth;//整个时间view宽度（包含分隔符宽度）
        // Each number cell is mBgWidth wide. positionX tracks the left edge of the next item and
        // cx its right edge, and the two move forward together.
        float oneTimeWidth = mBgWidth;//每段时间文本总宽度（包含分隔符宽度）。

        //整个时间文本的宽度不一定等于背景的宽度。
        viewWidth = calculateTimeViewWidth(timeItemArr, oneTimeWidth, mSepWidth);

        //水平居中显示
        float distance = (getWidth() - viewWidth) / 2;
        // Centred using the measured width. If the content is wider than the view, drawing starts
        // at 0 and runs past the right edge.
        float positionX = distance < 0 ? 0 : distance;//开始绘制的位置

        float cx = positionX + oneTimeWidth;//绘制圆心距背景左侧的距离。

        // Example with a border, 18dp cells and 10dp separators: hours:minutes:seconds measures
        // 3×18 + 2×10 = 74dp. In a 100dp view, drawing starts at 13dp, the first cell spans 13 to
        // 31dp, the colon is centred at 36dp and the second cell spans 41 to 59dp.
        for (int timeArrEle : timeItemArr) {
            if (timeArrEle == VALUE_COLON) {//时分秒之间的冒号
                // The colon is centred in its separator slot, then both edges advance by one full
                // separator width.
                float tempX = positionX + mSepWidth / 2;
                drawColon(canvas, tempX);

                positionX = tempX + mSepWidth / 2;
                cx = cx + mSepWidth;
            } else if (timeArrEle == VALUE_SPACE) {
                positionX += mSepWidth;
                cx += mSepWidth;
            } else {//文本
                //将时间转化为字符串
                String timeCurrent = fixTimeString(timeArrEle);

                //绘制背景
                mRadiusPaint.setColor(mTimeTextBg);

                // For a circle, the centre sits mRadius from the cell's left edge and halfway down
                // mBgHeight, so the circle's size comes from tvt_radius, not tvt_width.
                if (mTimeBgType == TimeBgType.CIRCLE) {//绘制背景圆形
                    drawCircleBg(canvas, positionX + mRadius, mBgHeight / 2);
                } else if (mTimeBgType == TimeBgType.ROUND_CIRCLE) {//绘制背景圆角矩形
                    drawRoundCircleBg(canvas, positionX, cx, mBgHeight);
                }

                //绘制边框
                drawBorder(canvas, positionX, cx, mBgHeight);

                // Must come after the background call. For rounded rectangles the text is centred
                // on mRectRadius, which drawRoundCircleBg has just set to this cell.
                drawTextTimeView(canvas, positionX + mRadius, timeCurrent);

                positionX = positionX + oneTimeWidth;
                cx = cx + oneTimeWidth;
            }

        }

    }


    //绘制冒号
    private void drawColon(Canvas canvas, float x) {
        // Falls back to a text colon when there is no border, or when the colon size is not
        // positive. The negated test also catches NaN.
        if (!mIsShowBorder || !(mColonSize > 0)) {
            canvas.drawText(":", x, mBaseline, mSepPaint);
            return;
        }

        float ovalRadius = mColonSize / 2;//椭圆半径
        // Half of 1dp. It is added to x and to the height before halving, which nudges both
        // squares right and down.
        float adjustWidth = (float) DoubleUtil.divide(DensityUtil.dp2px(getContext(), 1.0F), 2d, 2);//调整宽度，保证边框完整

        // Each square sits a quarter of the separator width away from centerY, so the gap between
        // them is half the separator width. A 10dp separator with a 5dp colon size gives two 5dp
        // squares with a 5dp gap.
        float instWidth1 = mSepWidth / 4;
        float centerY = (mBgHeight + adjustWidth) / 2;
        x += adjustWidth;

        // Upper square: its bottom edge is at centerY minus the quarter gap and its height is
        // mColonSize. Zero corner radii make it a plain rectangle.
        mRectColon.set(x - ovalRadius, centerY - instWidth1 - mColonSize, x + ovalRadius, centerY - instWidth1);
        canvas.drawRoundRect(
            mRectColon, 0, 0, mSepPaint);

        mRectColon.set(x - ovalRadius, centerY + instWidth1, x + ovalRadius, centerY + instWidth1 + mColonSize);
        canvas.drawRoundRect(
            mRectColon, 0, 0, mSepPaint);
    }


    private void drawBorder(Canvas canvas, float borderPositionX, float borderRight, float borderBottom) {
        if (mIsShowBorder) {
            int strokeWidth = DensityUtil.dp2px(getContext(), 1.0F);
            // Only the left and top edges are inset by 1dp; the right and bottom edges stay on the
            // cell's right edge and on mBgHeight.
            mRectBorder.set(borderPositionX + strokeWidth, strokeWidth, borderRight, borderBottom);
            canvas.drawRoundRect(mRectBorder, 0, 0, mBorderPaint);
        }
    }


    //计算时间view总宽度
    protected float calculateTimeViewWidth(int[] timeItemArr, float oneTimeWidth, float sepWidth) {
        // A cell adds the cell width and a gap adds the separator width. A colon adds the
        // separator width, plus the measured width of ":" when there is no border.
        float viewWidth = 0;
        for (int timeItem : timeItemArr) {

            if (timeItem == VALUE_COLON) {
                viewWidth += mIsShowBorder ? sepWidth : mSepPaint.measureText(":") + sepWidth;
            } else if (timeItem == VALUE_SPACE) {
                viewWidth += sepWidth;
            } else {
                viewWidth += oneTimeWidth;
            }

        }

        return viewWidth;
    }


    //获取需要绘制的时间文本项数组
    private int[] getDrawTimeItemArr() {
        // With days shown, the layout is days, gap, hours, colon, minutes, and seconds are not
        // drawn. The flag makes fixTimeString add the D suffix to the first number, which is the
        // day.
        if (hasDayTime() && !mForbidDrawDay) {
            mIsDrawDay = true;
            return new int[]{mDay, VALUE_SPACE, mHour, VALUE_COLON, mMin};
        }
        // Also used when days exist but tvt_forbid_draw_day is set, so the day value is then not
        // displayed.
        return new int[]{mHour, VALUE_COLON, mMin, VALUE_COLON, mSecond};
    }


    /**
     * 绘制时间数字
     *
     * @param canvas canvas
     * @param cx     绘制x坐标
     * @param text   绘制文本
     */
    private void drawTextTimeView(Canvas canvas, float cx, @NonNull String text) {
        //绘制文本内容
        initFontBaseLine();

        if (mTimeBgType == TimeBgType.ROUND_CIRCLE) {//背景为圆角矩形
            canvas.drawText(text, mRectRadius.centerX(), mBaseline, mTimePaint);
        } else if (mTimeBgType == TimeBgType.CIRCLE) {//背景为圆形
            canvas.drawText(text, cx, mBaseline, mTimePaint);
        }

    }


    //绘制圆角矩形的Bg
    private void drawRoundCircleBg(Canvas canvas, float left, float right, float bottom) {
        if (mTimeBgType != TimeBgType.ROUND_CIRCLE) {
            return;
        }

        mRectRadius.set(left, 0, right, bottom);
        canvas.drawRoundRect(mRectRadius, mRadius, mRadius, mRadiusPaint);
    }


    private void drawCircleBg(Canvas canvas, float cx, float cy) {
        if (mTimeBgType != TimeBgType.CIRCLE) {
            return;
        }

        canvas.drawCircle(cx, cy, mRadius, mRadiusPaint);
    }


    //初始化文本基础线
    private void initFontBaseLine() {
        if (mBaseline < 0.01) {
            Paint.FontMetricsInt fm = mTimePaint.getFontMetricsInt();
            // Centres the font's top-to-bottom box within mBgHeight. With mBgHeight 48, top -36
            // and bottom 10: (48 - 10 - 36) / 2 + 36 = 37, so the text spans y 1 to 47. The value
            // stays cached while it is non-zero, so a later text size change does not move it.
            mBaseline = (mBgHeight - fm.bottom + fm.top) / 2 - fm.top;
        }
    }


    //判断是否有天数时间。
    private boolean hasDayTime() {
        // Only the stored day unit counts; refreshTime(h, m, s) always stores 0 here.
        return mDay > 0;
    }


    //修改时间，使其占位数统一一致
    private String fixTimeString(int timeCurrent) {
        // The flag is cleared on first use, so only the day cell, which comes first in the array,
        // gets the suffix: 3 becomes "3D".
        if (mIsDrawDay) {//需要绘制天
            mIsDrawDay = false;
            return String.format(mLocale, "%1$dD", timeCurrent);
        }

        // Values up to 9 are zero-padded to two digits: 5 becomes "05", while 12 stays "12".
        return timeCurrent <= 9 ?
            String.format(mLocale, "%1$d%2$d", 0, timeCurrent) :
            String.format(mLocale, "%1$d", timeCurrent);
    }


}
