/*
 * Holds one boolean flag, false by default, read through isGotoPayResult and set through
 * setGotoPayResult.
 */
package com.selritix.jollychic.ui.pay.credit.model;

public class CreditCardRecordModel {

    private boolean isGotoPayResult;

    public boolean isGotoPayResult() {
        return isGotoPayResult;
    }

    public void setGotoPayResult(boolean gotoPayResult) {
        isGotoPayResult = gotoPayResult;
    }
}
