/*
 * Request bean holding partnerId, bizContent, sessionId, deviceId, sign, signType and
 * querySupportPayMethod. It only stores these strings and does no signing or checking, so whatever
 * is placed in sign is sent unchanged.
 */
package com.velsavik.pay.cashier.flow;

public class SignedRequest extends BaseRequest {
    private String partnerId;
    private String bizContent;
    private String sessionId;
    private String deviceId;
    private String sign;
    private String signType;
    /**
     * This is a string rather than a boolean, so it is serialised exactly as the caller writes it.
     */
    private String querySupportPayMethod;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getQuerySupportPayMethod() {
        return querySupportPayMethod;
    }

    public void setQuerySupportPayMethod(String querySupportPayMethod) {
        this.querySupportPayMethod = querySupportPayMethod;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }
}
