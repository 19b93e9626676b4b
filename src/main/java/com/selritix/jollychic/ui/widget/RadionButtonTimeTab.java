/*
 * A radio button used as a time tab that paints its own centered label instead of the usual button
 * dot and text. The label comes from setData. When checked, onDraw draws it as larger white text
 * on the logo colour and adds a small triangle at the bottom centre. When unchecked, it draws
 * smaller text on grey. The start flag lifts the label by 5dp and draws a bold 10dp white ongoing
 * caption below the centre. setData and setChecked both invalidate, so the drawing follows the
 * data and the checked state.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;

public class RadionButtonTimeTab extends RadioButton {

    private String mTimeSt;
    private boolean mStart;

    public RadionButtonTimeTab(Context context) {
        super(context);
        //去掉RadioButton前面的点
        setButtonDrawable(new StateListDrawable());
    }

    public RadionButtonTimeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An empty StateListDrawable replaces the radio indicator, so only what onDraw paints is
        // visible.
        setButtonDrawable(new StateListDrawable());

    }

    /**
     * Builds a tab with the start flag already set, so the first draw already uses the lifted
     * label and the ongoing caption.
     */
    public RadionButtonTimeTab(Context context, boolean start) {
        super(context);
        setButtonDrawable(new StateListDrawable());
        mStart=start;
    }

    public void setData(String timeSt) {
        // setData stores the text and invalidates, so the next onDraw shows the new label.
        mTimeSt = timeSt;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //进行时（white)
        Paint paintTip = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTip.setColor(getResources().getColor(R.color.white));
        paintTip.setTextSize(ToolDisplay.dip2Px(getContext(), 10));
        paintTip.setTypeface(Typeface.DEFAULT_BOLD);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        if (isChecked()) {
            paint.setTextSize(ToolDisplay.dip2Px(getContext(), 18));
            paint.setColor(getResources().getColor(R.color.white));
            setBackgroundColor(getResources().getColor(R.color.logo_color));
            drawTriangle(canvas);
        } else {
            paint.setTextSize(ToolDisplay.dip2Px(getContext(), 14));
            paint.setColor(getResources().getColor(R.color.bg_out_of_stock));
            setBackgroundColor(getResources().getColor(R.color.grey_font3));
        }
        if(mStart){

        }

        paint.setTextAlign(Paint.Align.CENTER);
        paintTip.setTextAlign(Paint.Align.CENTER);
        // 字体基准线的返回
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

        // The formula centres the text's top-to-bottom box vertically. For example, with height
        // 100, top -20 and bottom 5, the result is (100-5-20)/2 = 37, and 37 + 20 gives a baseline
        // of 57. In the start state, 5dp is subtracted to make room for the caption.
        int baseline = (getHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top - (mStart ? (int) ToolDisplay.dip2Px(getContext(), 5) : 0);
        //日期
        Paint.FontMetricsInt fontMetricsDate = paint.getFontMetricsInt();
        // The caption baseline uses the same centring formula on the main label's metrics, then
        // moves 6dp down, so the caption sits just below the middle.
        int baselineDate = (getHeight() - fontMetricsDate.bottom + fontMetricsDate.top) / 2 - fontMetricsDate.top + (int) ToolDisplay.dip2Px(getContext(), 6);

        canvas.drawText(mTimeSt, getWidth() / 2, baseline, paint);
        if(mStart){
            canvas.drawText(getResources().getString(R.string.flash_sale_ongoing), getWidth() / 2, baselineDate, paintTip);
        }
    }

    private void drawTriangle(Canvas canvas) {
        // The draw filter turns on anti-aliasing and bitmap filtering for every paint drawn
        // through this canvas, which smooths the triangle's slanted edges.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint p = new Paint();
        p.setColor(getResources().getColor(R.color.bg_grey));
        //绘制(等腰)三角形
        Path path = new Path();
        // The base starts one pixel past the bottom edge, so the triangle meets the edge with no
        // gap. The base is 14dp wide and the apex is 6dp above the bottom.
        path.moveTo(getWidth() / 2 - ToolDisplay.dip2Px(getContext(), 7), getHeight()+1);// 此点为多边形的起点
        path.lineTo(getWidth() / 2, getHeight() - ToolDisplay.dip2Px(getContext(), 6));
        path.lineTo(getWidth() / 2 + ToolDisplay.dip2Px(getContext(), 7), getHeight()+1);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, p);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Invalidating makes onDraw repaint with the checked or unchecked colours and sizes.
        invalidate();
    }

    public String getTimeSt() {
        return mTimeSt;
    }

    public void setStart(boolean start) {
        // setStart does not invalidate, so the new flag shows only on the next draw.
        this.mStart = start;
    }

    public boolean isStart() {
        return mStart;
    }
}
