/*
 * Vertical index strip that paints A to Z plus '#' in 27 equal rows and turns touches into letter
 * selections. onDraw stores the view's height. onTouchEvent maps each touch y against that height
 * to a row and reports the letter while the finger is down. On lift it asks the listener to hide
 * the soft input.
 */
package com.velsavik.pay.widget.phone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.velsavik.pay.wallet.binding.OnLetterSelectedListener;

public class SideBar extends View {
    private Paint paint = new Paint();
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I"
            , "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"
            , "U", "V", "W", "X", "Y", "Z", "#"};
    //触摸的字母下标
    private int touchIndex = -1;
    private OnLetterSelectedListener listener;
    private int height;
    private int width;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        height = getHeight();
        width = getWidth();
        // With height 540 each row is 20 pixels, and each letter's baseline sits at the bottom of
        // its row, from 20 for A to 540 for '#'.
        int perHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.parseColor("#1C64CC"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(spToPx(12));
            float textWidth = paint.measureText(letters[i]);
            float xPos = (width - textWidth) / 2;
            canvas.drawText(letters[i], xPos, perHeight * (i + 1), paint);
            // reset clears colour, typeface and size, which is why every iteration sets them
            // again.
            paint.reset();
        }
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        //计算触摸到的字母下标
        int index = (int) (y / height * letters.length);
        touchIndex = index;
        if (action == MotionEvent.ACTION_UP) {
            touchIndex = -1;
            invalidate();
            if (listener != null)
                listener.hideSoftInput();
        } else {
            if (listener != null) {
                if (index < 0 || index >= letters.length)
                    return true;
                listener.onLetterChanged(letters[index]);
            }
            invalidate();
        }
        // Returning true for every event keeps the whole gesture, moves and the final ACTION_UP,
        // coming to this view.
        return true;
    }
}
