/*
 * Shows a once-per-second countdown on a button. startCountDown disables the button, which
 * switches it to the countdown colour and size. A Handler message then re-posts itself every 1000
 * ms and either formats the remaining count into the text or passes it to a CountDownCallback.
 * Once the count drops below zero, finishCountDown restores the default text, re-enables the
 * button and notifies the callback. Calling finishCountDown earlier cancels pending ticks the same
 * way.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.selritix.jollychic.R;

/**
 * @ClassName: CountDownButton
 * @Description: 倒计时按钮
 */
public class CountDownButton extends AppCompatButton {

    /**
     * Message code for the single repeating tick; removing messages with this code cancels the
     * countdown.
     */
    private final int WHAT_COUNT_DOWN = 1;
    private CountDownCallback mCountDownCallback;
    private Handler mHandler;
    private long mCountDownTime;
    private String mDefaultText, mCountDownText;
    private int mDefaultTextColor,mCountDownTextColor;
    private float mDefaultTextSize, mCountDownTextSize;
    private boolean mIsCountDown;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Captures the text, colour and size set by the layout as the defaults that setEnabled(true)
     * and finishCountDown restore. The countdown colour and size fall back to these defaults when
     * not given.
     */
    private void init(Context context, AttributeSet attrs) {
        mDefaultText = getText().toString();
        mDefaultTextColor = getCurrentTextColor();
        mDefaultTextSize = getTextSize();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownButton);
        mCountDownText = typedArray.getString(1);
        mCountDownTextColor = typedArray.getColor(2,mDefaultTextColor);
        mCountDownTextSize = typedArray.getDimension(3,mDefaultTextSize);
        typedArray.recycle();

        mHandler = new Handler(mCallback);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The enabled state and the style are tied: disabled means counting down, so any
        // setEnabled call also swaps colour and size. Sizes are applied in pixels, the unit both
        // getTextSize and getDimension return.
        setTextColor(enabled ? mDefaultTextColor : mCountDownTextColor);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, enabled ? mDefaultTextSize : mCountDownTextSize);
    }

    /**
     * A pending tick from an earlier run is dropped first so two chains never tick at once. With
     * interval 3 the first tick runs at once and shows 3, then 2, 1 and 0 a second apart; the next
     * tick finds -1 and finishes, about four seconds after start.
     */
    public void startCountDown(int interval) {
        if (mHandler.hasMessages(WHAT_COUNT_DOWN)) {
            mHandler.removeMessages(WHAT_COUNT_DOWN);
        }

        mCountDownTime = interval;
        setEnabled(false);
        mHandler.sendEmptyMessage(WHAT_COUNT_DOWN);
        mIsCountDown = true;
    }

    public void finishCountDown() {
        finishCountDown(null);
    }

    public void finishCountDown(@Nullable Bundle params) {
        mHandler.removeMessages(WHAT_COUNT_DOWN);
        mIsCountDown = false;
        setText(mDefaultText);
        setEnabled(true);
        if (mCountDownCallback != null) {
            mCountDownCallback.onFinish(params);
        }
    }

    /**
     * Returns the next value to be shown, not the one on screen: right after the tick that shows 3
     * this returns 2. It returns 0 when no countdown is running.
     */
    public long getCountDownTime() {
        return mIsCountDown ? mCountDownTime : 0;
    }

    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_COUNT_DOWN) {
                if (mCountDownTime < 0) {
                    finishCountDown();
                    mHandler.removeMessages(WHAT_COUNT_DOWN);
                } else {
                    if (mCountDownCallback != null) {
                        mCountDownCallback.onTick(mCountDownTime);
                    } else {
                        // The count is passed as a String, so the format needs a %s placeholder;
                        // for example "%ss" with 5 gives "5s". When a callback is set, the text is
                        // left to the callback.
                        setText(String.format(mCountDownText, mCountDownTime + ""));
                    }
                    mCountDownTime--;
                    mHandler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
                }
            }
            return true;
        }
    };

    public interface CountDownCallback {
        void onFinish(@Nullable Bundle params);
        void onTick(long countDownTime);
    }

    public void setCountDownText(String countDownText) {
        this.mCountDownText = countDownText;
    }

    public void setDefaultText(String defaultText) {
        this.mDefaultText = defaultText;
    }

    public void setCountDownTextColor(int countDownTextColor) {
        this.mCountDownTextColor = countDownTextColor;
    }

    public void setCountDownTextSize(float countDownTextSize) {
        this.mCountDownTextSize = countDownTextSize;
    }

    public void setCountDownCallback(CountDownCallback countDownCallback) {
        this.mCountDownCallback = countDownCallback;
    }
}
