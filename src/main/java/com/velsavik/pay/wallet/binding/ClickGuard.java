package com.velsavik.pay.wallet.binding;

import android.os.SystemClock;

/**
 * Drops taps that come within 500 ms of the previous accepted one (a clock that went back, as
 * after a reboot, never drops one).
 */
public class ClickGuard {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = Long.MIN_VALUE;

    public static synchronized boolean isRapidClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != Long.MIN_VALUE && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
