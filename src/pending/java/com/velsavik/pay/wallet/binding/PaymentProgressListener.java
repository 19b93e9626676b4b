package com.velsavik.pay.wallet.binding;

/**
 * Countdown callbacks plus start, pause and stop notifications.
 */
public interface PaymentProgressListener extends CountdownListener {

    void onStart();

    void onPause();

    void onStop2();

}
