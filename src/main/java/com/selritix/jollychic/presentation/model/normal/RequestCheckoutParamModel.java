/*
 * Describes why a checkout must be recalculated. The Builder requires a seller id and a change
 * type; bonus id, coupon and discount type are optional and stay 0 or null when not set. build
 * copies the Builder's fields into an object that has only getters.
 */
package com.selritix.jollychic.presentation.model.normal;

/**
 * 功能描述：请求 结算
 */
public class RequestCheckoutParamModel {

    /**
     * Codes for the type field. The two is-methods below test only the first two codes.
     */
    public static final byte TYPE_DISCOUNT_CHANGED = 1;
    public static final byte TYPE_ADDRESS_CHANGED = 2;
    public static final byte TYPE_FLASH_SALE_GOODS_OVERDUE = 3;

    private int popId;

    /**
     * {@link #TYPE_DISCOUNT_CHANGED}, 优惠券、余额
     * <p>
     * {@link #TYPE_ADDRESS_CHANGED}, 地址变更
     */
    private byte type;

    private int bonusId;

    private String coupon;

    private byte discountType;

    /**
     * Public, but it reads every value from a Builder, so a Builder is needed either way.
     */
    public RequestCheckoutParamModel(Builder builder) {

        this.popId = builder.popId;
        this.type = builder.type;
        this.bonusId = builder.bonusId;
        this.coupon = builder.coupon;
        this.discountType = builder.discountType;
    }

    /**
     * Compares type with one constant. For type 3, TYPE_FLASH_SALE_GOODS_OVERDUE, both this and
     * isDiscountChanged return false, so that case can only be detected through getType.
     */
    public boolean isAddressChanged() {
        return (TYPE_ADDRESS_CHANGED == type);
    }

    public boolean isDiscountChanged() {
        return (TYPE_DISCOUNT_CHANGED == type);
    }

    public int getPopId() {
        return popId;
    }

    public int getBonusId() {
        return bonusId;
    }

    public String getCoupon() {
        return coupon;
    }

    public byte getType() {
        return type;
    }

    public byte getDiscountType() {
        return discountType;
    }

    public static class Builder {

        private int popId;

        /**
         * {@link RequestCheckoutParamModel#TYPE_DISCOUNT_CHANGED}, 优惠券、余额
         * <p>
         * {@link RequestCheckoutParamModel#TYPE_ADDRESS_CHANGED}, 地址变更
         * {@link RequestCheckoutParamModel#TYPE_FLASH_SALE_GOODS_OVERDUE}
         */
        private byte type;

        private int bonusId;

        private String coupon;

        private byte discountType;


        /**
         * popId and type are the required values. Each setter returns the same Builder so calls
         * can be chained before build.
         */
        public Builder(int popId, byte type) {
            this.popId = popId;
            this.type = type;
        }

        public Builder setBonusId(int bonusId) {
            this.bonusId = bonusId;
            return this;
        }

        public Builder setCoupon(String coupon) {
            this.coupon = coupon;
            return this;
        }

        public Builder setDiscountType(byte discountType) {
            this.discountType = discountType;
            return this;
        }

        public RequestCheckoutParamModel build() {
            return new RequestCheckoutParamModel(this);
        }
    }
}
