/*
 * Vertical index strip that draws 27 labels, A to Z then "#", evenly down its height and reports
 * touches to a PayCallback. Drawing and touch handling split the height into the same slots, so a
 * touch maps to the label drawn at that height. Pressing or moving sends that label to onInput,
 * and lifting the finger sends onConfirm. onTouchEvent relies on the height stored by the last
 * onDraw.
 */
package com.velsavik.pay.cashier.w.dialog.side_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.flow.PayCallback;

public class SideBar extends View {
    private String[] letters = {"A","B","C", "D","E","F",
            "G","H","I", "J","K","L",
            "M","N","O","P","Q","R","S",
            "T","U","V","W","X","Y","Z","#"};
    private Paint paint = new Paint();
    private int width, height;
    private int selectedIndex = -1;
    private PayCallback listener;
    public SideBar(Context context, AttributeSet attrs){
        super(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setListener(PayCallback listener){ this.listener = listener; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        height = getHeight();
        width = getWidth();
        // Integer slot height: a 540 px view gives 540 / 27 = 20 px per label.
        int singleHeight = height / letters.length;
        for(int i = 0; i < letters.length; i++){
            // The settings are reapplied for every label because paint.reset() at the end of each
            // pass clears them.
            paint.setColor(getContext().getResources().getColor(R.color.colorMain));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.country));

            float xPos = (width - paint.measureText(letters[i])) / 2;
            // The baseline sits at the bottom of slot i, so with 20 px slots "A" is drawn at y =
            // 20 and "#" at y = 540.
            float yPos = singleHeight * (i + 1);

            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        // This uses the same slots as drawing: y = 105 in a 540 px view gives 105 / 540 * 27 =
        // 5.25, truncated to 5, which is "F".
        selectedIndex = (int) (y / height * letters.length);
        if(action == MotionEvent.ACTION_UP){
            selectedIndex = -1;
            invalidate();
            if(null != listener){
                listener.onConfirm();
            }
        }else {
            if(null != listener){
                // touches outside the letter column are consumed without redrawing
                if(selectedIndex < 0 || selectedIndex >= letters.length) {
                    return true;
                }
                // This is sent on every press and move event, so the same letter can arrive many
                // times while the finger stays inside one slot.
                listener.onInput(letters[selectedIndex]);
            }
            invalidate();
        }
        // Returning true for every event, including the first press, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

}
