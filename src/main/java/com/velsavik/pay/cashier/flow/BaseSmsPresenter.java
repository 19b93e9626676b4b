/*
 * Runs a countdown for subclasses with CountDownTimer and reports its end through a LiveData state
 * observed on the activity. State 1 calls the listener's timeout, and state 2 cancels and drops
 * the timer. One timer is reused: cancelCountdown stops it but keeps it, so only onComplete lets a
 * later updateProgress build a new one.
 */
package com.velsavik.pay.cashier.flow;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

public class BaseSmsPresenter extends BaseTransferPresenter implements ProgressView {
    private MutableLiveData<Integer> countdownState = new MutableLiveData<>();
    private CountdownListener listener;
    private CountDownTimer countDownTimer;

    public BaseSmsPresenter(CountdownListener countdownListener, FragmentActivity activity) {
        this.listener = countdownListener;
        // Observation follows the activity lifecycle, so states reach the listener only while the
        // activity is at least started.
        countdownState.observe(activity, nextState -> onCountdownState(countdownListener, nextState));
    }

    private void onCountdownState(CountdownListener listener, Integer nextState) {
        if (1 == nextState) { // countdown timed out
            listener.onTimeout();
        } else if (2 == nextState) {   // countdown stopped
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onComplete() {
        countdownState.setValue(2);
    }

    public void cancelCountdown() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Creates the timer only when none exists, so later calls reuse the first totalTime and
     * interval, both in seconds. start restarts it from the full time.
     */
    @Override
    public void updateProgress(int totalTime, int interval) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(totalTime * 1000, interval * 1000) {
                @Override
                public void onTick(long millis) {
                    // Example: 125000 ms left gives 125 s, shown as 2 minutes 5 seconds.
                    millis /= 1000;
                    long minutes = millis / 60;
                    long seconds = millis % 60;
                    listener.updateCountdown(minutes, seconds);
                }

                @Override
                public void onFinish() {
                    countdownState.setValue(1);  // countdown timed out
                }
            };
        }
        countDownTimer.start();
    }
}
