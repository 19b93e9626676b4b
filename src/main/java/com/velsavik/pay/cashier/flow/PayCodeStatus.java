/*
 * Reply to the payment-code check, received by CashierOrderPresenter.loadOrder and reported under
 * tag 7. All four fields are strings as received, so callers compare text and must parse
 * lockTimes, for example "3", before doing arithmetic. Unset fields are null.
 */
package com.velsavik.pay.cashier.flow;

public class PayCodeStatus extends BaseResponse {
    /**
     * 是否有设置支付密码
     */
    private String payCodeIsSet;
    /**
     * 是否有支付密码被锁
     */
    private String payCodeIsLock;
    /**
     * 短信验证码是否被锁
     */
    private String smsCodeIsLock;
    /**
     * 锁定次数
     */
    private String lockTimes;

    public String getPayCodeIsSet() {
        return payCodeIsSet;
    }

    public void setPayCodeIsSet(String payCodeIsSet) {
        this.payCodeIsSet = payCodeIsSet;
    }

    public String getPayCodeIsLock() {
        return payCodeIsLock;
    }

    public void setPayCodeIsLock(String payCodeIsLock) {
        this.payCodeIsLock = payCodeIsLock;
    }

    public String getSmsCodeIsLock() {
        return smsCodeIsLock;
    }

    public void setSmsCodeIsLock(String smsCodeIsLock) {
        this.smsCodeIsLock = smsCodeIsLock;
    }

    public String getLockTimes() {
        return lockTimes;
    }

    public void setLockTimes(String lockTimes) {
        this.lockTimes = lockTimes;
    }
}
