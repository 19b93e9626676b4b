/*
 * Contract for a card-number input that can be set, cleared and given a hint, and that exposes its
 * validation listener.
 */
package com.velsavik.pay.cashier.flow;

import com.velsavik.pay.cashier.w.BankInputView;

public interface BankInputListener {
    void setValue(String bankCardNo);

    BankInputView.ValidationListener getInputView();

    void clear();

    void setHint(String hint);
}
