/*
 * Carries the credit card fields entered for a payment as plain mutable strings, with no
 * validation or formatting. Each field is null until its setter is called.
 */
package com.selritix.jollychic.presentation.model.normal;

/**
 * 功能描述：信用卡支付时，上传的参数模型
 */
public class CreditCardPayPostParamsModel {

    //卡号
    private String cardNumber;
    //有效期月份
    private String cardValidMouth;
    //有效期年份
    private String cardValidYear;
    //cvv2
    private String cvv2;
    //卡持有者名字
    private String cardHolderName;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Month and year are separate strings, so a leading zero such as "07" is kept exactly as it
     * was set.
     */
    public String getCardValidMouth() {
        return cardValidMouth;
    }

    public void setCardValidMouth(String cardValidMouth) {
        this.cardValidMouth = cardValidMouth;
    }

    public String getCardValidYear() {
        return cardValidYear;
    }

    public void setCardValidYear(String cardValidYear) {
        this.cardValidYear = cardValidYear;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }
}
