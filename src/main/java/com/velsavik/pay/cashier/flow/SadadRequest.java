/*
 * Request bean whose payMethod is fixed in the constructor and has no setter, so every instance
 * sends the same value.
 */
package com.velsavik.pay.cashier.flow;

public class SadadRequest extends BaseRequest {
    private final String payMethod;

    public SadadRequest() {
        payMethod = "SADAD";
    }

    public String getPayMethod() {
        return payMethod;
    }
}
