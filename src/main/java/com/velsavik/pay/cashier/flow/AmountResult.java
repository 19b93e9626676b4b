/*
 * Response body carrying an amount and its currency, both kept as strings exactly as received,
 * beside the inherited code and message.
 */
package com.velsavik.pay.cashier.flow;

public class AmountResult extends BaseResponse {
    private String amount;
    private String currency;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
