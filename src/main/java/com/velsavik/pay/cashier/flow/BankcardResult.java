/*
 * Response body returning a single bank card identifier, received from modifyBankcard and
 * addBankcard.
 */
package com.velsavik.pay.cashier.flow;

public class BankcardResult extends BaseResponse {
    private String bankcardId;

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }
}
