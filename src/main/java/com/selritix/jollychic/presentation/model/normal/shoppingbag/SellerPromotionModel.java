/*
 * Shopping-bag row for a seller's promotion, holding its display name and deep link string exactly
 * as passed in, with the row type and popId kept in BaseSellerModel.
 */
package com.selritix.jollychic.presentation.model.normal.shoppingbag;

import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;

public class SellerPromotionModel extends BaseSellerModel {

    private String promoteName;
    /**
     * Stored as a plain string; no parsing or check happens here, and it may be null.
     */
    private String promoteDeepLink;

    public SellerPromotionModel(int type, int popId, String promoteName, String promoteDeepLink) {
        super(type, popId);
        this.promoteName = promoteName;
        this.promoteDeepLink = promoteDeepLink;
    }

    public String getPromoteName() {
        return promoteName;
    }

    public void setPromoteName(String promoteName) {
        this.promoteName = promoteName;
    }

    public String getPromoteDeepLink() {
        return promoteDeepLink;
    }

    public void setPromoteDeepLink(String promoteDeepLink) {
        this.promoteDeepLink = promoteDeepLink;
    }

}
