/*
 * Payment screen contract built on ProgressView. It covers method selection, card input access,
 * SMS code and countdown, enabled state, and result, error and progress display.
 */
package com.velsavik.pay.cashier.flow;

import com.velsavik.pay.cashier.w.BankInputView;

public interface PaymentView extends ProgressView {
    void selectPayMethod(int pos);

    BankInputView.ValidationListener getInputView();

    void clearInput();

    void setCountdown(int countdown);

    void setEnabled(boolean enabled);

    String getSmsCode();

    void showPayResult(com.velsavik.pay.cashier.flow.Coupon coupon);

    void showError(int errorCode);

    void showProgress();
}
