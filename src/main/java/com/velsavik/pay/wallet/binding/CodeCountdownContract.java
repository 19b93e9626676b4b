package com.velsavik.pay.wallet.binding;

/**
 * 验证码倒计时
 */
public interface CodeCountdownContract {
    /**
     * 停止倒计时
     */
    void cancel();

    /**
     * 开始倒计时
     * @param total 0.共几秒
     * @param diff 1.多少秒更新一次
     */
    void startCountdown(int total, int diff);
}
