/*
 * View contract for the result screen: message, success state, error code and closing.
 */
package com.velsavik.pay.cashier.flow;

public interface PayResultView {
    void showResultMessage(String message);

    void showResultState(boolean isSuccess);

    void showResultCode(int errorCode);
    void closeResult();
}
