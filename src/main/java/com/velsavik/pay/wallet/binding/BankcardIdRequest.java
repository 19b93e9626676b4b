/*
 * Request body that names one bank card by its ID, on top of the common BaseRequest fields.
 */
package com.velsavik.pay.wallet.binding;

public class BankcardIdRequest extends BaseRequest {
    private String bankcardId;// 银行卡ID

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }
}
