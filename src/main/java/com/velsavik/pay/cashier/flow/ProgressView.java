/*
 * Contract for reporting progress against a total and signalling completion.
 */
package com.velsavik.pay.cashier.flow;

public interface ProgressView {
    void updateProgress(int progress, int totalCost);

    void onComplete();
}
