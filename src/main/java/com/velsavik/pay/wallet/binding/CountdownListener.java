/*
 * Callback pair for a countdown: progress with remaining and total milliseconds, then completion.
 */
package com.velsavik.pay.wallet.binding;

public interface CountdownListener {

    void onProgress(long remainMillis,long totalMillis);

    void onFinished();
}
