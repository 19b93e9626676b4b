/*
 * Countdown view that can also stop, pause and resume its timer and show a failure.
 */
package com.velsavik.pay.cashier.flow;

public interface PayTimerView extends CountdownListener {

    void showTimerFailure(PhoneInfo info);

    void stopTimer();

    void pauseTimer();

    void resumeTimer();
}
