/*
 * Request body for WalletApi.initRequest holding four strings: business content, partner ID, a
 * signature and its signature type, plus the inherited extension and iv. It only stores the
 * values; nothing here builds or checks the signature.
 */
package com.velsavik.pay.wallet.binding;

public class InitRequest extends BaseRequest{

    private String bizContent;
    private String partnerId;
    private String sign;
    private String signType;

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
