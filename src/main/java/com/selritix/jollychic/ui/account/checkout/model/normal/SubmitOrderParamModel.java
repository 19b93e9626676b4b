/*
 * Carries the values for an order submission, built through the nested Builder and afterwards only
 * read through getters, since the outer class has no setters. Each Builder setter stores one value
 * and returns the same Builder so calls chain, and build() passes the Builder to the constructor,
 * which copies every field across in one step. A field that is never set keeps the Java default of
 * 0, 0.0 or null. The lists and the coupon array are held by reference, so the caller and the
 * built object share them.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import com.selritix.jollychic.ui.account.checkout.model.AllowanceDetailModel;

import java.util.List;

public class SubmitOrderParamModel {



    private int addressId;
    private int bonusId;
    private String promoteSn;
    private double payAmount;

    /**
     * Held as the same list object the caller gave the Builder, so adding to or clearing that list
     * after build() changes what getShippingList returns.
     */
    private List<SubmitOrderShippingModel> shippingList;



    private List<CartDataModel> cartDataList;

    private String trackNo;
    private double orderTotal;
    private int isRequireIdNumber;
    /**
     * Stored and returned as the same array, so a caller writing into the result of getCouponIds
     * alters this model. When never set it stays null, not empty.
     */
    private int[] couponIds;
    private int coinNum;
    private int payId;
    private int useAllowanceFlag;
    /**
     * Kept as a String while goodsId is an int; nothing in this class converts between the two.
     */
    private String skuId;
    private int goodsNum;
    private List<AllowanceDetailModel> allowanceList;
    private int checkoutFlag;
    private int goodsId;

    /**
     * Copies field by field from the Builder, so a later Builder setter call does not change an
     * object already built; only the shared lists and array stay linked. The constructor is
     * public, so passing a Builder directly gives the same result as build().
     */
    public SubmitOrderParamModel(Builder builder) {
        this.addressId = builder.addressId;
        this.bonusId = builder.bonusId;
        this.promoteSn = builder.promoteSn;
        this.payAmount = builder.payAmount;
        this.shippingList = builder.shippingList;
        this.cartDataList = builder.cartDataList;
        this.trackNo = builder.trackNo;
        this.orderTotal = builder.orderTotal;
        this.isRequireIdNumber = builder.isRequireIdNumber;
        this.couponIds = builder.couponIds;
        this.coinNum = builder.coinNum;
        this.payId = builder.payId;
        this.useAllowanceFlag = builder.useAllowanceFlag;
        this.skuId = builder.skuId;
        this.goodsNum = builder.goodsNum;
        this.allowanceList = builder.allowanceList;
        this.checkoutFlag = builder.checkoutFlag;
        this.goodsId = builder.goodsId;
    }

    public int getAddressId() {
        return addressId;
    }

    public int getBonusId() {
        return bonusId;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public List<SubmitOrderShippingModel> getShippingList() {
        return shippingList;
    }

    public List<CartDataModel> getCartDataList() {
        return cartDataList;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public int getIsRequireIdNumber() {
        return isRequireIdNumber;
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public int getPayId() {
        return payId;
    }

    public int getUseAllowanceFlag() {
        return useAllowanceFlag;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public List<AllowanceDetailModel> getAllowanceList() {
        return allowanceList;
    }

    public int getCheckoutFlag() {
        return checkoutFlag;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Can be reused because it keeps its values after build(). Building twice gives two separate
     * models holding the same list and array references, and calling a setter again simply
     * overwrites the earlier value.
     */
    public static class Builder {
        private int addressId;
        private int bonusId;
        private String promoteSn;
        private double payAmount;
        private List<SubmitOrderShippingModel> shippingList;
        private List<CartDataModel> cartDataList;
        private String trackNo;
        private double orderTotal;
        private int isRequireIdNumber;
        private int[] couponIds;
        private int coinNum;
        private int payId;
        private int useAllowanceFlag;
        private String skuId;
        private int goodsNum;
        private List<AllowanceDetailModel> allowanceList;
        private int checkoutFlag;
        private int goodsId;

        public Builder setAddressId(int addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder setBonusId(int bonusId) {
            this.bonusId = bonusId;
            return this;
        }

        public Builder setPromoteSn(String promoteSn) {
            this.promoteSn = promoteSn;
            return this;
        }

        public Builder setPayAmount(double payAmount) {
            this.payAmount = payAmount;
            return this;
        }

        public Builder setShippingList(List<SubmitOrderShippingModel> shippingList) {
            this.shippingList = shippingList;
            return this;
        }

        public Builder setCartDataList(List<CartDataModel> cartDataList) {
            this.cartDataList = cartDataList;
            return this;
        }

        public Builder setTrackNo(String trackNo) {
            this.trackNo = trackNo;
            return this;
        }

        public Builder setOrderTotal(double orderTotal) {
            this.orderTotal = orderTotal;
            return this;
        }

        public Builder setIsRequireIdNumber(int isRequireIdNumber) {
            this.isRequireIdNumber = isRequireIdNumber;
            return this;
        }

        /**
         * The array is kept as given, not copied.
         */
        public Builder setCouponIds(int[] couponIds) {
            this.couponIds = couponIds;
            return this;
        }

        public Builder setCoinNum(int coinNum) {
            this.coinNum = coinNum;
            return this;
        }

        public Builder setPayId(int payId) {
            this.payId = payId;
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

        public Builder setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
            return this;
        }

        public Builder setAllowanceList(List<AllowanceDetailModel> allowanceList) {
            this.allowanceList = allowanceList;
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

        /**
         * Creates a new model on every call. The Builder is not reset, so its values carry over to
         * the next build.
         */
        public SubmitOrderParamModel build(){
            return new SubmitOrderParamModel(this);
        }
    }
}
