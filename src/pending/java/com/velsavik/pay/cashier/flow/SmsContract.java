package com.velsavik.pay.cashier.flow;

/**
 * Callbacks from the SMS step. Each showFailure overload takes an error count, and one also
 * carries a bank code.
 */
public interface SmsContract extends ProgressView {
    void showError(int errorCount);

    void showSuccess(PhoneInfo phoneInfo, String bankCode);

    void showFailure(int errorCount, PhoneInfo phoneInfo);

    void showFailure(int errorCount, PhoneInfo phoneInfo, String bankCode);

    void onSmsSent();
}
