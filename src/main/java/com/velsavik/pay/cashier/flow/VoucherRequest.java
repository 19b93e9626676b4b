/*
 * Request bean carrying one paymentVoucherNo string, with the iv handling of BaseRequest.
 */
package com.velsavik.pay.cashier.flow;

public class VoucherRequest extends BaseRequest {
    private String paymentVoucherNo;

    public String getPaymentVoucherNo() {
        return paymentVoucherNo;
    }

    public void setPaymentVoucherNo(String paymentVoucherNo) {
        this.paymentVoucherNo = paymentVoucherNo;
    }
}
