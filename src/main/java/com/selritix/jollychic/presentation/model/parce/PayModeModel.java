package com.selritix.jollychic.presentation.model.parce;

import java.util.ArrayList;

/**
 * A pay method the pay page knows by its code, with the card/brand images it shows for it.
 */
public class PayModeModel {

    private final String payCode;
    private ArrayList<Integer> payImageResIds;

    public PayModeModel(String payCode) {
        this.payCode = payCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public ArrayList<Integer> getPayImageResIds() {
        return payImageResIds;
    }

    public void setPayImageResIds(ArrayList<Integer> payImageResIds) {
        this.payImageResIds = payImageResIds;
    }
}
