/*
 * Plain holder for the gift list request fields, with no Parcel support; each field starts as
 * null, or 0 for optionalStepIndex, until its setter runs.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;


/**
 * What the app sends for the get promote gift list request.
 */
public class GetPromoteGiftListParamModel {

    private String conditionValue;
    private int optionalStepIndex;
    private String promoteSn;
    /**
     * Kept as a String, so a caller must format the page value itself; the same name and type also
     * appear in the group add to bag request model.
     */
    private String pageNeum;

    public GetPromoteGiftListParamModel() {
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public int getOptionalStepIndex() {
        return optionalStepIndex;
    }

    public void setOptionalStepIndex(int optionalStepIndex) {
        this.optionalStepIndex = optionalStepIndex;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public String getPageNeum() {
        return pageNeum;
    }

    public void setPageNeum(String pageNeum) {
        this.pageNeum = pageNeum;
    }
}
