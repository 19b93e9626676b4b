/*
 * Collects the card fields typed into a payment form as raw, untrimmed strings. It also derives
 * the leading six and trailing four characters of the card number from cardNumber on each call. No
 * setter validates input, so formatting and checks are left to callers.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.text.TextUtils;

public class CreditCardPayEditParamsModel {

    private String cardNumber;

    private String cardValidMouth;

    private String cardValidYear;

    private String cvv2;

    private String cardHolderName;

    private String previousValidCardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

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

    public String getPreviousValidCardNumber() {
        return previousValidCardNumber;
    }

    public void setPreviousValidCardNumber(String previousValidCardNumber) {
        this.previousValidCardNumber = previousValidCardNumber;
    }

    /**
     * Returns the first six characters only when the number is longer than six, e.g.
     * "1234567890123456" gives "123456". Null, an empty string or exactly six characters give "".
     */
    public String getCardFront6Content() {
        String front6ContentTemp = "";
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > 6) {
            front6ContentTemp = cardNumber.substring(0, 6);
        }

        return front6ContentTemp;
    }

    /**
     * Returns the final four characters when the number is longer than four, e.g.
     * "1234567890123456" gives "3456". Null, an empty string or a four-character number give "".
     */
    public String getCardLast4Content() {
        String last4Content = "";
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > 4) {
            last4Content = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        }

        return last4Content;
    }
}
