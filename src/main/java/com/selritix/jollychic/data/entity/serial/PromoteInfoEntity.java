/*
 * Holds one coupon's discount, serial number, code, display name and deep link, each through a
 * plain getter and setter with no validation.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * Coupon related information.
 */
public class PromoteInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as a double, so sums of discounts can carry binary rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double promoteDiscount;
    private String promoteSn;
    private String promoteCode;
    private String promoteName;
    /**
     * Kept as a plain string, and nothing in this class parses or checks it.
     */
    private String promoteDeepLink;

    public double getPromoteDiscount() {
        return promoteDiscount;
    }

    public void setPromoteDiscount(double promoteDiscount) {
        this.promoteDiscount = promoteDiscount;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public String getPromoteCode() {
        return promoteCode;
    }

    public void setPromoteCode(String promoteCode) {
        this.promoteCode = promoteCode;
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
