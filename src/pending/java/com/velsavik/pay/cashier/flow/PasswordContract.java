package com.velsavik.pay.cashier.flow;

/**
 * Callbacks for the password page, including the countdown shown as minutes and seconds.
 */
public interface PasswordContract {
    void submitPassword(String password, String verifyCode);

    void showMessage(String message);

    void updateCountdown(int minutes, int seconds);

    void showToast(String message);
}
