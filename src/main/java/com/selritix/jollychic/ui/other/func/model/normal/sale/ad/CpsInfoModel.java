/*
 * Plain holder of a cps code and its record time, with no parcelling or logic; recordTime is a
 * long that stays 0 until it is set.
 */
package com.selritix.jollychic.ui.other.func.model.normal.sale.ad;


/**
 * The cps info the app works with.
 */
public class CpsInfoModel {

    private String cpsCode;
    private long recordTime;

    public CpsInfoModel() {
    }

    public String getCpsCode() {
        return cpsCode;
    }

    public void setCpsCode(String cpsCode) {
        this.cpsCode = cpsCode;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
