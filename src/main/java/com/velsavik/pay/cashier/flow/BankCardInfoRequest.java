/*
 * Request bean that pairs a bank code with a card number. Both are plain strings with no checks,
 * and the iv handling comes from BaseRequest.
 */
package com.velsavik.pay.cashier.flow;

public class BankCardInfoRequest extends BaseRequest {
    private String bankCode;
    private String bankCardNo;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
