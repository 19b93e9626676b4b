/*
 * Carries cash-on-delivery details: a check status, shipping price and currency, an enabled flag,
 * texts for the enabled and not-enabled cases, and a list of note lines. Values are stored and
 * returned without checks.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.ArrayList;

/**
 * cod information entity
 */

public class CodInfoEntity extends BaseEntity {

    /**
     * codCheckStatus and codShippingPrice are boxed, so they stay null when never set. Unboxing
     * such a null into an int or double throws a NullPointerException.
     */
    private Integer codCheckStatus;

    private Double codShippingPrice;

    private String codCurrency;

    /**
     * codEnabled is a primitive int, so a missing value reads as 0.
     */
    private int codEnabled;

    private String codUnabledText;

    private String codEnabledText;

    /**
     * The note list is returned as the stored ArrayList, or null if it was never set.
     */
    private ArrayList<String> codEnabledNoteTextArray;

    public CodInfoEntity() {
    }

    public Integer getCodCheckStatus() {
        return codCheckStatus;
    }

    public void setCodCheckStatus(Integer codCheckStatus) {
        this.codCheckStatus = codCheckStatus;
    }

    public Double getCodShippingPrice() {
        return codShippingPrice;
    }

    public void setCodShippingPrice(Double codShippingPrice) {
        this.codShippingPrice = codShippingPrice;
    }

    public String getCodCurrency() {
        return codCurrency;
    }

    public void setCodCurrency(String codCurrency) {
        this.codCurrency = codCurrency;
    }

    public int getCodEnabled() {
        return codEnabled;
    }

    public void setCodEnabled(int aCodEnabled) {
        this.codEnabled = aCodEnabled;
    }

    public String getCodUnabledText() {
        return codUnabledText;
    }

    public void setCodUnabledText(String codUnabledText) {
        this.codUnabledText = codUnabledText;
    }

    public String getCodEnabledText() {
        return codEnabledText;
    }

    public void setCodEnabledText(String codEnabledText) {
        this.codEnabledText = codEnabledText;
    }

    public ArrayList<String> getCodEnabledNoteTextArray() {
        return codEnabledNoteTextArray;
    }

    public void setCodEnabledNoteTextArray(ArrayList<String> codEnabledNoteTextArray) {
        this.codEnabledNoteTextArray = codEnabledNoteTextArray;
    }
}
