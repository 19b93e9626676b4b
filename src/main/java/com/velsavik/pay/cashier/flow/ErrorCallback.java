/*
 * Callback that receives an error code and message when an operation fails.
 */
package com.velsavik.pay.cashier.flow;

public interface ErrorCallback {
    void onError(int code, String message);
}
