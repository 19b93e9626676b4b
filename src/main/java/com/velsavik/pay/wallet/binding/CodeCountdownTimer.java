/*
 * Runs an SMS-code countdown on CountDownTimer and reports each tick as minutes and seconds.
 * Finish and cancel are posted through a LiveData observed on the activity's lifecycle, so they
 * reach the listener once the activity is at least started. State 1 calls onFinished; state 2
 * cancels and drops the timer.
 */
package com.velsavik.pay.wallet.binding;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

/**
 * 验证码倒计时统一管理
 */
public class CodeCountdownTimer implements CodeCountdownContract {
    private MutableLiveData<Integer> stateData = new MutableLiveData<>();
    private CountDownTimer timer;
    private CountdownListener view;

    public CodeCountdownTimer(CountdownListener listener, FragmentActivity activity) {
        this.view = listener;
        stateData.observe(activity, s -> onStateChanged(listener, s));
    }

    /**
     * 状态变化
     * @param observer 显示视图
     * @param state 状态
     */
    private void onStateChanged(CountdownListener observer, Integer state) {
        if (1 == state) {
            observer.onFinished();
        } else if (2 == state) {
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
        }
    }

    @Override
    public void cancel() {
        stateData.setValue(2);
    }

    @Override
    public void startCountdown(int total,int diff) {
        // An existing timer is restarted with its original durations, so new arguments take effect
        // only after cancel clears it.
        if (timer == null) {
            timer = new CountDownTimer(1000 * total, 1000 * diff) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division: 125000 ms becomes 125 s, which reports 2 minutes and 5
                    // seconds.
                    millisUntilFinished /= 1000;
                    view.onProgress(millisUntilFinished / 60, millisUntilFinished % 60);
                }

                @Override
                public void onFinish() {
                    stateData.setValue(1);
                }
            };
        }
        timer.start();
    }
}
