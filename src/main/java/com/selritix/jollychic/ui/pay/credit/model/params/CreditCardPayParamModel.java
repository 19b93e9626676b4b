/*
 * Gathers what one credit card pay request needs: the card fields the user edited, the chosen
 * payment method, the order and currency, a pay id, a pay code and the user agent. It is a plain
 * holder with no parcel support, and it does not check that the fields agree with one another.
 */
package com.selritix.jollychic.ui.pay.credit.model.params;

import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;


/**
 * What the app sends for the credit card pay request.
 */
public class CreditCardPayParamModel {

    /**
     * Holds a reference to the edited card fields and does not copy them, so later changes to that
     * object show up here.
     */
    private CreditCardPayEditParamsModel editParams;
    private PaymentModel paymentInfo;
    private String orderId;
    private String payCurrency;
    /**
     * A primitive int, so it reads 0 when it was never set and cannot be told apart from a real id
     * of 0.
     */
    private int payId;
    private String payCode;
    /**
     * Null until set; nothing here fills it in by default.
     */
    private String userAgent;

    public CreditCardPayParamModel() {
    }

    public CreditCardPayEditParamsModel getEditParams() {
        return editParams;
    }

    public void setEditParams(CreditCardPayEditParamsModel editParams) {
        this.editParams = editParams;
    }

    public PaymentModel getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentModel paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
