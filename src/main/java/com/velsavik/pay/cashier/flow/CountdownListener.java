/*
 * Callback for a countdown: remaining minutes and seconds on each tick, then timeout.
 */
package com.velsavik.pay.cashier.flow;

public interface CountdownListener {
    void updateCountdown(long minute, long seconds);
    void onTimeout();
}
