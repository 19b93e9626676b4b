/*
 * Turns an EditText into a row of maxCount boxed cells for PIN or password entry, drawing
 * everything itself instead of the normal text. Attributes are read once into colors and sizes and
 * turned into paints; onSizeChanged derives the cell width, and onDraw paints background,
 * dividers, border, one dot or character per typed char and an optional highlight on the next
 * cell. Typing is capped at maxCount and the caret is held at the end, and a listener receives the
 * trimmed text once the length reaches maxCount.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;

//矩形格子密码输入框
public class RectanglePwdInputView extends AppCompatEditText implements View.OnFocusChangeListener {

    private Paint borderPaint, circlePaint, divideLinePaint, mTextPaint, mEditFocusPaint;

    private int borderColor; //边框颜色
    private int borderRectAngle; //圆角
    private int circleColor; //黑色圆点的颜色
    private int divideLineColor; //分割线的颜色
    private int backgroundColor;

    /**
     * Number of cells; it is also the LengthFilter limit and the length that triggers the
     * completion listener.
     */
    private int maxCount;    //设置的是密码个数
    private float height;   //设置的是整个控件的高度

    private float circleRadius;
    private float divideLineWidth;
    /**
     * Holds the integer width of one cell, recomputed in onSizeChanged; dividers, cell backgrounds
     * and dots are all placed in multiples of it.
     */
    private int divideLineStartX;  //这个是分割线的开始位置
    private int circleStartX;      //这个是黑点的初始位置，同样是：divideLineStartX / 2
    private float borderStrokeWidth; //画笔的边框线的宽度

    private float focusStrokeWidth;  //聚焦状态下的边框宽度

    private RectF borderRect = new RectF() ;
    /**
     * Length of the current text, updated in onTextChanged; decides how many dots are drawn and
     * which cell gets the focus stroke.
     */
    private int textLength = 0;
    private Rect rectBounds = new Rect();
    private RectF rectFocusStroke = new RectF();

    private boolean mIsShowPassword, mIsShowEditStroke; //是否显示明文

    private float mPassWordSize; //显示明文密码的大小
    private int mPassWordColor;  //显示明文密码的颜色

    public RectanglePwdInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initAttrs(context, attributeSet);

        initPaint();

        // Removes the stock EditText background so only the custom drawing shows.
        setBackground(null);

        //光标是否可见
        setCursorVisible(false);
        //限制最大圆圈数量
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    private void initAttrs(Context context, AttributeSet attributeSet) {

        //初始化自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RectanglePwdInputView);
        //最多的密码个数
        maxCount        = typedArray.getInt(R.styleable.RectanglePwdInputView_maxCount,6);
        borderColor     = typedArray.getColor(R.styleable.RectanglePwdInputView_borderColor,ContextCompat.getColor(context,R.color.search_hint_grey));
        borderRectAngle = typedArray.getDimensionPixelOffset(R.styleable.RectanglePwdInputView_borderRectAngle,0);
        circleColor     = typedArray.getColor(R.styleable.RectanglePwdInputView_circleColor,ContextCompat.getColor(context,R.color.grey_font3));
        circleRadius    = typedArray.getDimension(R.styleable.RectanglePwdInputView_circleRadius,DensityUtil.dp2px(context, 5f));
        divideLineWidth = typedArray.getDimension(R.styleable.RectanglePwdInputView_divideLineWidth,DensityUtil.dp2px(context, 1f));
        divideLineColor = typedArray.getColor(R.styleable.RectanglePwdInputView_divideLineColor,ContextCompat.getColor(context,R.color.c_e6e6e6));
        backgroundColor = typedArray.getColor(R.styleable.RectanglePwdInputView_backgroundColor,ContextCompat.getColor(context,R.color.transparent));

        mIsShowPassword     = typedArray.getBoolean(R.styleable.RectanglePwdInputView_isShowPassword,false);
        mIsShowEditStroke   = typedArray.getBoolean(R.styleable.RectanglePwdInputView_isShowEditStroke,false);

        mPassWordSize     = typedArray.getDimension(R.styleable.RectanglePwdInputView_passwordSize,DensityUtil.dp2px(context, 18f));
        mPassWordColor    = typedArray.getColor(R.styleable.RectanglePwdInputView_passwordColor,ContextCompat.getColor(context,R.color.grey_font3));

        // Border and focus stroke widths are fixed dp values and are not read from attributes.
        borderStrokeWidth = DensityUtil.dp2px(context, 1f);
        focusStrokeWidth  = DensityUtil.dp2px(getContext(), 0.5f);

        typedArray.recycle();

        // The view listens to itself so that losing focus redraws and removes the focus stroke.
        setOnFocusChangeListener(this);

    }

    private void initPaint() {

        circlePaint        = getPaint(5, Paint.Style.FILL, circleColor);

        borderPaint        = getPaint(borderStrokeWidth, Paint.Style.STROKE, borderColor);

        divideLinePaint    = getPaint(divideLineWidth, Paint.Style.FILL, divideLineColor);

        // The focus highlight always uses the theme color, not an attribute.
        mEditFocusPaint    = getPaint(focusStrokeWidth, Paint.Style.STROKE, ContextCompat.getColor(getContext(),R.color.m_base_global_theme));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mPassWordSize);
        mTextPaint.setColor(mPassWordColor);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Stroke width only matters for STROKE paints and for drawLine, where it sets the line
     * thickness.
     */
    private Paint getPaint(float paintWidth, Paint.Style paintStyle, int paintColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(paintWidth);
        paint.setStyle(paintStyle);
        paint.setColor(paintColor);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        height  = h;

        //maxCount为密码的数量，每个格子的宽度 = (width - (maxCount - 1 ) * divideLineWidth) / maxCount
        //maxCount 个格子之间有 maxCount - 1 条分割线
        float borderWidth = w;
        // Example: width 600, 6 cells and 3 px dividers give (600 - 5 * 3) / 6 = 97.5, truncated
        // to 97; circleStartX then becomes 48.
        divideLineStartX = (int) ((borderWidth - (maxCount - 1) * divideLineWidth) / maxCount); //分割线的初始位置

        //黑色圆点的初始位置 = 分割线的初始位置除2
        circleStartX = divideLineStartX / 2;

        // The outline covers the whole view; the stroke is centered on this rectangle's edges.
        borderRect.set(0, 0, borderWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Order matters: backgrounds first, then dividers and border on top, then the dots or
        // characters, and the focus stroke last so it stays visible; save and restore keep the
        // translate from leaking out.
        canvas.save();

        canvas.getClipBounds(rectBounds);
        // Shifts the origin to the clip's left edge so the cells are drawn relative to the visible
        // area rather than any horizontal text scroll offset.
        canvas.translate(rectBounds.left, 0);

        //画背景
        drawBackground(canvas);

        //画分割线
        drawDivideLine(canvas);

        //画边框
        drawBorder(canvas);

        //画圆点或显示密码
        drawPwdText(canvas);

        //画聚焦边框
        drawFocusStroke(canvas);

        canvas.restore();
    }

    //画聚焦边框
    private void drawFocusStroke(Canvas canvas) {
        // Drawn only when enabled by attribute and the view currently has focus.
        if (!mIsShowEditStroke || !isFocused()) {
            return;
        }

        float mPadding = focusStrokeWidth / 2;

        //从右到左的语言时位置翻转
        int position;
        // Uses the app language setting rather than the view's layout direction; in RTL the next
        // cell counts from the right, so 6 cells with 2 typed gives 6 - 2 - 1 = 3.
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            position = maxCount - textLength -1;
        } else {
            position = textLength;
        }

        // The first cell has no divider before it, so it starts at x 0.
        if (position == 0) { //当前在第一个位置
            rectFocusStroke = new RectF(0 + mPadding, 0 + mPadding, (divideLineStartX - mPadding), (int) height - mPadding);

        } else {
            // Cell n starts after n cells and n dividers: with 97 px cells, 3 px dividers and n =
            // 2, start is 200 and end is 97 * 3 + 3 * 2 = 297, each inset by half the stroke so
            // the line stays inside the cell.
            float mStartX = (int) ((divideLineStartX + divideLineWidth) * position) + mPadding;
            float mEndX   = (int) ((divideLineStartX * (position + 1) + divideLineWidth * position)) - mPadding;

            rectFocusStroke = new RectF(mStartX, 0 + mPadding, mEndX, (int) height - mPadding);
        }

        canvas.drawRoundRect(rectFocusStroke, 0, 0, mEditFocusPaint);
    }

    //画背景
    private void drawBackground(Canvas canvas) {
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        // Cell i spans from i * (cell + divider) to that plus one cell width, leaving the divider
        // gaps unpainted; the i == 0 branch gives the same span as the general formula.
        for (int i = 0; i < maxCount; i++) {
            //第一个背景因为要加上边框，要不然会出现用户看不到第一个背景框(包边框宽度)
            if (i == 0) {
                //左上角为0, 0, 右下角为 int类型的分割线的初始位置宽度（高度为控件的高度）
                canvas.drawRect(0, 0, 1 * divideLineStartX, height, backgroundPaint);
            } else {
                canvas.drawRect(divideLineStartX * i + divideLineWidth * i, 0, divideLineStartX * (i + 1) + divideLineWidth * i, height, backgroundPaint);
            }
        }
    }

    //画边框
    private void drawBorder(Canvas canvas) {
        //矩形区域，矩形左角的X轴弧度，Y轴弧度
        canvas.drawRoundRect(borderRect, borderRectAngle, borderRectAngle, borderPaint);
    }

    //画分割线
    private void drawDivideLine(Canvas canvas) {

        // maxCount cells need maxCount - 1 dividers; each is a vertical line at (i + 1) * cell
        // width, with divideLineWidth as its stroke centered on that x.
        for (int i = 0; i < maxCount - 1; i++) {
            //第一个分割线的初始位置为分割线的初始宽度x轴
            //第一个分割线的初始位置的y轴
            //第一个分割线的结束位置的X轴
            //和第一个分割线的起始位置一样，刚好和起始位置的差值就是宽度，因为高度就是控件的高度
            //画笔对象，x轴一直是初始宽度的
            canvas.drawLine((i + 1) * divideLineStartX, 0, divideLineStartX * (i + 1), height, divideLinePaint);
        }
    }

    //画黑色圆点或密码
    private void drawPwdText(Canvas canvas) {

        // Here RTL comes from the view's layout direction, and each x is mirrored about the view
        // width.
        boolean isRTL = getLayoutDirection() == LAYOUT_DIRECTION_RTL;

        //循环绘制输入的圆点个数（textLength）,初始位置x从divideLineStartX的一半，就是circleStartX开始
        for (int i = 0; i < textLength; i++) {

            if (mIsShowPassword) {

                Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();

                String mPassWord = String.valueOf(getTextString().charAt(i));

                // Center of cell i is i cells plus i dividers plus half a cell: with 48 px
                // half-cells and 3 px dividers, i = 1 gives 99 + 48 = 147, or 600 - 147 = 453 in
                // RTL on a 600 px view.
                float mXi = i * 2 * circleStartX + i * divideLineWidth;

                float mDrawingXi = isRTL ? (getWidth() - (circleStartX + mXi)) : (mXi + circleStartX);

                // The baseline is set so the glyph's vertical middle, (top + bottom) / 2 from the
                // baseline, lands at mid-height; top is negative, so this moves the baseline down.
                canvas.drawText(mPassWord, mDrawingXi, (height) / 2 - (fontMetrics.bottom + fontMetrics.top) / 2, mTextPaint);
            } else {
                float mXi = i * 2 * circleStartX + i * divideLineWidth;

                float mDrawingXi = isRTL ? (getWidth() - (circleStartX + mXi)) : (mXi + circleStartX);

                // Masked mode draws a filled dot of circleRadius at the same cell center instead.
                canvas.drawCircle(mDrawingXi, height / 2, circleRadius, circlePaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener gets the trimmed text only when the untrimmed length equals maxCount;
        // invalidate then redraws the dots and the focus stroke.
        textLength = text.toString().length();
        if (listener != null && textLength == maxCount) {
            listener.onPwdComplete(getTextString());
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed caret is always moved to the end, so typing appends and delete removes the
        // last character; ranged selections are left alone.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    //获取字符串的值
    public String getTextString() {
        // Trims surrounding whitespace, so spaces at either end are not part of the reported
        // value.
        return getText().toString().trim();
    }

    private onCompleteListener listener;

    public void setOnTextCompleteListener(onCompleteListener mListener) {
        listener = mListener;
    }

    public interface onCompleteListener {
        void onPwdComplete(String result);
    }

    //清除所有文本信息
    public void clear() {
        // Setting null empties the text, which runs onTextChanged, resets textLength to 0 and
        // redraws.
        setText(null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            invalidate();
        }
    }
}
