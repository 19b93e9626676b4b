/*
 * Security status response whose setters take strings and store true only for exactly "Y". Any
 * other value, including null, gives false.
 */
package com.velsavik.pay.wallet.binding;

public class SecurityStatus extends BaseResponse {
    private boolean payCodeIsSet;
    private boolean payCodeIsLock;
    private boolean smsCodeIsLock;

    public void setPayCodeIsSet(String payCodeIsSet) {
        // Putting the constant first keeps a null argument from throwing.
        this.payCodeIsSet = "Y".equals(payCodeIsSet);
    }

    public boolean isPayCodeIsLock() {
        return payCodeIsLock;
    }

    public void setPayCodeIsLock(String payCodeIsLock) {
        this.payCodeIsLock = "Y".equals(payCodeIsLock);
    }

    public void setSmsCodeIsLock(String smsCodeIsLock) {
        this.smsCodeIsLock = "Y".equals(smsCodeIsLock);
    }
}
