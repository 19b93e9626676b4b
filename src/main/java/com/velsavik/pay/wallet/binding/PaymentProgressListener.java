package com.velsavik.pay.wallet.binding;

/**
 * Countdown callbacks plus code-verified, code-sent and stop notifications.
 */
public interface PaymentProgressListener extends CountdownListener {

    void onCodeVerified();

    void onCodeSent();

    void onStop2();

}
