/*
 * Checkout data for a cashier session: pay methods, the payment amount and currency, balances, an
 * optional coupon, and flags and tokens that steer the flow. Amounts and balances stay strings as
 * received, and each currency sits in its own field. CashierInfoPresenter.loadPayInfo passes it to
 * handleFailure, while CashierOrderPresenter.loadCoupons reports it under tag 19. Lists and
 * strings are null and flags false when the reply leaves them out.
 */
package com.velsavik.pay.cashier.flow;

import java.util.List;

/**
 * Extending BaseResponse lets the same object carry the result code and message next to the
 * checkout data.
 */
public class CashierInfo extends BaseResponse {
    /**
     * 支付方式list
     */
    private List<PayMethod> payMethodList;

    /**
     * 支付总额-支付币种
     */
    private String payAmount;
    private String payCurrency;

    /**
     * 可用余额-余额币种
     */
    private String availableBalance;
    /**
     * frozenBalance has no currency of its own and shares balanceCurrency with availableBalance.
     */
    private String frozenBalance;
    private String balanceCurrency;

    /**
     * 满减优惠
     */
    private Coupon couponInfo;
    /**
     * aesPassword is only stored and returned; nothing in this class decodes or uses it.
     */
    private String aesPassword;
    /**
     * A list of icon strings kept as received; callers must allow for null.
     */
    private List<String> bankIconList;
    /**
     * These four primitive flags default to false when never set, so an absent value reads as
     * false.
     */
    private boolean useBindBankcard;
    private boolean showResultType;
    private boolean needExchange;
    private boolean localPay;
    /**
     * tradeNo and token are plain strings passed through without checks.
     */
    private String tradeNo;
    private String token;

    /**
     * madaBins is a list of strings held as received; it is null until set.
     */
    private List<String> madaBins;
    public boolean isLocalPay() {
        return localPay;
    }

    public void setLocalPay(boolean localPay) {
        this.localPay = localPay;
    }

    public void setNeedExchange(boolean needExchange) {
        this.needExchange = needExchange;
    }

    public boolean isShowResultType() {
        return showResultType;
    }

    public void setShowResultType(boolean showResultType) {
        this.showResultType = showResultType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<PayMethod> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<PayMethod> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public String getAesPassword() {
        return aesPassword;
    }

    public void setAesPassword(String aesPassword) {
        this.aesPassword = aesPassword;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getBalanceCurrency() {
        return balanceCurrency;
    }

    public void setBalanceCurrency(String balanceCurrency) {
        this.balanceCurrency = balanceCurrency;
    }

    public Coupon getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(Coupon couponInfo) {
        this.couponInfo = couponInfo;
    }

    /**
     * Uses a get prefix for a boolean, unlike isLocalPay and isShowResultType.
     */
    public boolean getUseBindBankcard() {
        return useBindBankcard;
    }

    public void setUseBindBankcard(boolean useBindBankcard) {
        this.useBindBankcard = useBindBankcard;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public List<String> getBankIconList() {
        return bankIconList;
    }

    public void setBankIconList(List<String> bankIconList) {
        this.bankIconList = bankIconList;
    }

    public List<String> getMadaBins() {
        return madaBins;
    }

    public void setMadaBins(List<String> madaBins) {
        this.madaBins = madaBins;
    }
}
