/*
 * Request bean with an amount and a currency, both kept as strings so they are sent exactly as the
 * caller formats them; the iv handling comes from BaseRequest.
 */
package com.velsavik.pay.cashier.flow;

public class AmountRequest extends BaseRequest {
    private String payAmount;
    private String currency;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
