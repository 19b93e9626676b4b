/*
 * Extends OrderRequest with a card id and the payment password, so the password travels in the
 * JSON body together with the order fields.
 */
package com.velsavik.pay.cashier.flow;

public class PaymentPasswordRequest extends OrderRequest {
    private String bankcardId;
    private String payPassword;

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }
}
