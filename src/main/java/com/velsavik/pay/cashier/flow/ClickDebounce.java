package com.velsavik.pay.cashier.flow;

/**
 * 实现点击防抖
 */
public class ClickDebounce {

    private static long lastClickTime = 0;
    /**
     * 600 ms window shared by every caller, since the state is static.
     */
    private static final long CLICK_DEBOUNCE_TIME = 600;

    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        boolean isFast = (nowTime - lastClickTime) < CLICK_DEBOUNCE_TIME;
        // Updated even when the click is rejected. Clicks at 0, 500 and 1000 ms therefore make the
        // last two count as fast.
        lastClickTime = nowTime;
        return isFast;
    }

}
