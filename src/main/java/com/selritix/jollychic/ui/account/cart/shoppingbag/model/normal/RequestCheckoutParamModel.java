/*
 * Carries the options for one checkout request, assembled through the nested Builder. The Builder
 * requires popId in its constructor and takes every other value through chained setters that
 * return the same Builder; build copies all fifteen values into a new model. The model has getters
 * but no setters, so its values cannot be changed after construction through this class. The FLAG
 * constants are plain int codes from 0 to 8, and nothing here checks which value a flag field
 * receives.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

/**
 * Model containing checkout parameters
 */
public class RequestCheckoutParamModel {
    public static final int FLAG_CHECKOUT_NORMAL = 0;
    public static final int FLAG_CHECK_COIN = 1;
    public static final int FLAG_REMOVE_INVALID_GOODS = 2;
    public static final int FLAG_CHANGE_ADDRESS = 3;
    public static final int FLAG_CHECK_ALLOWANCE = 4;
    public static final int FLAG_ADD_ADDRESS = 5;
    public static final int FLAG_RECEIVE_STAY_COUPON = 6;
    public static final int FLAG_ADD_ADDRESS_WITH_COUPON = 7;
    public static final int FLAG_CDD_INVALID_ERROR = 8;

    private int useCoinsFlag;
    private int useAllowanceFlag;
    private int checkoutFlag;
    private int requestFlag;
    private int addressId;
    private int payId;
    /**
     * Both an array of coupon ids and a single coupon string are kept; they are set independently
     * and build does not relate one to the other.
     */
    private int[] couponIds;
    private int bonusId;
    private int popId;
    private String coupon;
    private String skuId;
    private int goodsNumber;
    private int goodsId;
    private int notUseCdd;
    private int autoUseMaxDiscount;

    public int getAddressId() {
        return addressId;
    }

    public int getUseCoinsFlag() {
        return useCoinsFlag;
    }

    public int getUseAllowanceFlag() {
        return useAllowanceFlag;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public int getCheckoutFlag() {
        return checkoutFlag;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getAutoUseMaxDiscount() {
        return autoUseMaxDiscount;
    }

    public int getNotUseCdd() {
        return notUseCdd;
    }

    /**
     * Copies each Builder field across one by one. The coupon id array is copied by reference, so
     * if the caller changes that array after build, the change shows through getCouponIds.
     */
    public RequestCheckoutParamModel(Builder builder) {
        this.addressId = builder.addressId;
        this.payId = builder.payId;
        this.couponIds = builder.couponIds;
        this.bonusId = builder.bonusId;
        this.coupon = builder.coupon;
        this.requestFlag = builder.requestFlag;
        this.useCoinsFlag = builder.useCoinsFlag;
        this.useAllowanceFlag = builder.useAllowanceFlag;
        this.skuId = builder.skuId;
        this.goodsNumber = builder.goodsNumber;
        this.checkoutFlag = builder.checkoutFlag;
        this.goodsId = builder.goodsId;
        this.notUseCdd = builder.notUseCdd;
        this.autoUseMaxDiscount = builder.autoUseMaxDiscount;
        this.popId = builder.popId;
    }

    public int getRequestFlag() {
        return requestFlag;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller writing into it alters this
     * model.
     */
    public int[] getCouponIds() {
        return couponIds;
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

    public int getPayId() {
        return payId;
    }

    /**
     * Collects values before construction. Any setter left uncalled leaves its field at 0 or null;
     * for example new Builder(7).setAddressId(12).setRequestFlag(FLAG_CHANGE_ADDRESS).build()
     * yields popId 7, addressId 12, requestFlag 3, and 0 or null for all the rest. The same
     * Builder may call build more than once, and each call makes a new model from its current
     * values.
     */
    public static class Builder {
        private int useCoinsFlag;
        private int useAllowanceFlag;
        private int requestFlag;
        private int addressId;
        private int payId;
        private int bonusId;
        private int[] couponIds;
        private int popId;
        private int checkoutFlag;
        private int notUseCdd;
        private int goodsId;
        private String coupon;
        private int goodsNumber;
        private String skuId;
        private int autoUseMaxDiscount;


        /**
         * popId is the only value the constructor demands; every other value is optional and has
         * its own setter.
         */
        public Builder(int popId) {
            this.popId = popId;
        }

        public Builder setBonusId(int bonusId) {
            this.bonusId = bonusId;
            return this;
        }

        public Builder setCouponIds(int[] couponIds) {
            this.couponIds = couponIds;
            return this;
        }

        public Builder setCoupon(String coupon) {
            this.coupon = coupon;
            return this;
        }

        public Builder setAddressId(int addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder setPayId(int payId) {
            this.payId = payId;
            return this;
        }

        public Builder setRequestFlag(int requestFlag) {
            this.requestFlag = requestFlag;
            return this;
        }

        public Builder setUseCoinsFlag(int useCoinsFlag) {
            this.useCoinsFlag = useCoinsFlag;
            return this;
        }

        public Builder setUseAllowanceFlag(int useAllowanceFlag) {
            this.useAllowanceFlag = useAllowanceFlag;
            return this;
        }

        public Builder setSkuId(String skuId) {
            this.skuId = skuId;
            return this;
        }

        public Builder setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
            return this;
        }

        public Builder setCheckoutFlag(int checkoutFlag) {
            this.checkoutFlag = checkoutFlag;
            return this;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setNotUseCdd(int notUseCdd) {
            this.notUseCdd = notUseCdd;
            return this;
        }

        public Builder setAutoUseMaxDiscount(int autoUseMaxDiscount) {
            this.autoUseMaxDiscount = autoUseMaxDiscount;
            return this;
        }

        /**
         * Hands the Builder to the model constructor, which reads its fields directly; later
         * setter calls on this Builder do not affect a model already built.
         */
        public RequestCheckoutParamModel build() {
            return new RequestCheckoutParamModel(this);
        }
    }
}
