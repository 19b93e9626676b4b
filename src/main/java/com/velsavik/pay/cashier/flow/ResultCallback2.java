/*
 * Generic result callback; BaseApiRequest holds it raw and passes it a BaseResponse.
 */
package com.velsavik.pay.cashier.flow;

public interface ResultCallback2<T> {
    void getData(int requestCode, T data);
}
