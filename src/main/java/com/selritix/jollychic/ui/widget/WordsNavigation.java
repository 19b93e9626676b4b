/*
 * Vertical index bar that draws one label per equal-height slot and reports the label under the
 * finger. The touch position is mapped to a slot index, and the listener hears only when that
 * index changes. While touched and after release, the text colour switches between two colour
 * resources taken from LoginStyles. Labels come from an array resource attribute or from
 * setSelectItemArr.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.login.LoginStyles;

/**
 * 字母导航
 */
public class WordsNavigation extends View {
    private CharSequence[] words;
    /**
     * Index last reported to the listener, reset to -1 on release. It only suppresses repeat
     * reports and is not used for drawing.
     */
    private int choose = -1;// 选中
    private Paint paint = new Paint();

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private LoginStyles mHelp = new LoginStyles();
    private int colorRes;//text 色

    public WordsNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray mArray = context.obtainStyledAttributes(attrs, R.styleable.WordsNavigation);
        int arrRes = mArray.getResourceId(R.styleable.WordsNavigation_wn_arr_res, R.array.default_words_navigation);
        words = getResources().getTextArray(arrRes);
        colorRes = mHelp.getLogoColorRes();
        mArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division, so any leftover height stays empty at the bottom. Each label's
        // baseline sits at the bottom of its slot; for example, label 2 with 20px slots is drawn
        // at y 60.
        int singleHeight = height / words.length;// 获取每一个字母的高度

        for (int i = 0; i < words.length; i++) {
            String letter = words[i].toString();
            paint.setColor(ContextCompat.getColor(getContext(), colorRes));
            mHelp.applyBoldTypeface(paint);
            paint.setAntiAlias(true);
            paint.setTextSize(getContext().getResources().getDimension(R.dimen.dim_sp12));
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(letter) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letter, xPos, yPos, paint);
            // The reset clears colour, typeface and size, which is why all three are set again at
            // the start of each pass.
            paint.reset();// 重置画笔
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // The touch's fraction of the height times the label count, truncated. For example, y 55
        // in a 260px view with 26 labels gives 5.5, so index 5.
        final int c = (int) (y / getHeight() * words.length);// 点击y坐标所占总高度的比例*words数组的长度就等于点击words中的个数.

        switch (action) {
            case MotionEvent.ACTION_UP:
                choose = -1;
                // Release restores the normal colour and clears the choice, so touching the same
                // label again reports it again.
                if (colorRes != mHelp.getLogoColorRes()) {
                    colorRes = mHelp.getLogoColorRes();
                    invalidate();
                }
                break;
            default:
                if (colorRes != mHelp.getAreaCodeBgColorRes()) {
                    colorRes = mHelp.getAreaCodeBgColorRes();
                    invalidate();
                }
                // Reported only when the slot changes and the index lies inside the array; moving
                // within one slot does nothing.
                if (oldChoose != c && c >= 0 && c < words.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged((String) words[c]);
                    }
                    choose = c;
                }
                break;
        }
        // Always returns true, so the view keeps receiving the rest of each gesture.
        return true;
    }


    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }


    /**
     * Description：更新words
     */
    public void setSelectItemArr(String[] oWordsArr) {
        // Replaces the labels used for both drawing and touch mapping; choose keeps its old index.
        words = oWordsArr;
        invalidate();
    }


    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
