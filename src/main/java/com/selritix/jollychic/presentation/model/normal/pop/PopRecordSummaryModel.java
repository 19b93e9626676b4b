/*
 * Keeps the shipping id and bonus id chosen for a summary popup; both read 0 until their setters
 * are called.
 */
package com.selritix.jollychic.presentation.model.normal.pop;

public class PopRecordSummaryModel implements PopRecordModel {

    private int shippingId;

    private int bonusId;

    public PopRecordSummaryModel() {

    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

}
