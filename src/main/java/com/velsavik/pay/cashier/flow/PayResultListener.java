/*
 * Callback for a finished payment: success alone, or pay type, error code and result code.
 */
package com.velsavik.pay.cashier.flow;

public interface PayResultListener {
    void onPaySuccess();
    void onPayFinished(String payType, String errorCode, int resultCode);
}
