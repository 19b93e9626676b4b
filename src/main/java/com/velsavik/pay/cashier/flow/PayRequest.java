/*
 * Request bean naming a payment method, amount, currency and bankcardId. It does not extend
 * OrderRequest, so it has no trade number or coupon fields, and all values are strings sent as
 * set.
 */
package com.velsavik.pay.cashier.flow;

public class PayRequest extends BaseRequest {
    private String payMethod;
    private String amount;
    private String currency;
    private String bankcardId;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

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

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }
}
