/*
 * Common base for the rows of the seller-grouped shopping bag list: each row carries a type code
 * and the popId of the seller it belongs to, plus an optional SellerRecordModel. The is-methods
 * test type against the constants below, so a row matches exactly one of them only when its type
 * is 0 to 4; any other value makes all five return false.
 */
package com.selritix.jollychic.presentation.model.normal.shoppingbag.base;

public class BaseSellerModel {

    public static final int SELLER_TITLE_TYPE = 0;
    public static final int SELLER_PROMOTION_TYPE = 1;
    public static final int SELLER_GOOD_TYPE = 2;
    public static final int SELLER_SUMMARY_TYPE = 3;
    public static final int SELLER_INVALID_GOOD_TYPE = 4;

    /**
     * Example: popId 0 makes isJollychicPop true, while 7 or -2 makes it false.
     */
    public static final int JOLLY_CHIC_POP_ID = 0;
    public static final int INVALID_GOOD_POP_ID = -2;

    private int type;
    private int popId;
    /**
     * Not set by the constructor, so it is null until setSellerRecordModel runs.
     */
    private SellerRecordModel sellerRecordModel;

    public BaseSellerModel(int type, int popId) {
        this.type = type;
        this.popId = popId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public SellerRecordModel getSellerRecordModel() {
        return sellerRecordModel;
    }

    public void setSellerRecordModel(SellerRecordModel sellerRecordModel) {
        this.sellerRecordModel = sellerRecordModel;
    }

    public boolean isJollychicPop() {
        return popId == JOLLY_CHIC_POP_ID;
    }

    public boolean isTitleType() {
        return type == SELLER_TITLE_TYPE;
    }

    public boolean isPromotionType() {
        return type == SELLER_PROMOTION_TYPE;
    }

    public boolean isGoodType() {
        return type == SELLER_GOOD_TYPE;
    }

    public boolean isSummaryType() {
        return type == SELLER_SUMMARY_TYPE;
    }

    public boolean isInvalidGoodType() {
        return type == SELLER_INVALID_GOOD_TYPE;
    }

}
