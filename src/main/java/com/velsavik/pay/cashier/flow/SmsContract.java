package com.velsavik.pay.cashier.flow;

/**
 * Presenter of the SMS step: sends, verifies and binds with the code, and runs the resend
 * countdown (ProgressView).
 */
public interface SmsContract extends ProgressView {
    void setScene(int scene);

    void init();

    void requestSmsCode(int type, PhoneInfo phone);

    void verifySmsCode(int type, PhoneInfo phone, String code);

    void bindPhoneSms(PhoneInfo phone, String code);
}
