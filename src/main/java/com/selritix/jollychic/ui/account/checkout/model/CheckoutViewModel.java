/*
 * Collects values for one checkout, mostly as StringBuilders that callers append to, plus a few
 * plain strings. It is an in-memory holder only: it is neither Parcelable nor Serializable, and no
 * method here formats or sends its contents. Each builder getter creates an empty builder on first
 * access and then keeps returning that same instance, so repeated appends through the getter build
 * up in one builder. Setters replace the instance outright.
 */
package com.selritix.jollychic.ui.account.checkout.model;

/**
 * <p>Note：查询订单结算信息动态参数</p>
 */

public class CheckoutViewModel {

    /**
     * addressIdStr, orderTotalStr and currency start as empty strings, so their getters return ""
     * rather than null until a setter changes them.
     */
    private String addressIdStr = "";
    /**
     * Every StringBuilder field is null until its getter or setter runs; read them through the
     * getters, which never return null.
     */
    private StringBuilder chiccoindiscount;
    private StringBuilder cartdiscount;
    private StringBuilder coupondiscount;
    private StringBuilder paymentmethod;//GA 支付方式
    private String orderTotalStr = "";
    private String currency = "";
    private StringBuilder wareorderamount;//各个仓库商品金额总和
    private StringBuilder skuIdStr;
    private StringBuilder price; //各个仓库商品金和
    private StringBuilder priceCate;
    private StringBuilder goodsCate;
    private StringBuilder wareStr;
    private StringBuilder sfeeStr;
    private StringBuilder codisavailable; //cod是否可用
    private StringBuilder codQuota;
    private StringBuilder popCodQuota;
    /**
     * codisreject, codRejectType, codrejectreason and bestDiscount have no initializer, so their
     * getters return null until set.
     */
    private String codisreject;
    private String codRejectType;
    private String codrejectreason;
    private String bestDiscount;//最佳优惠的方式名称
    private StringBuilder couponType;

    /**
     * The first call stores a new builder and later calls return that same one, so text appended
     * by one caller is seen by every later caller.
     */
    public StringBuilder getWareStr() {
        if (wareStr == null){
            wareStr = new StringBuilder();
        }
        return wareStr;
    }

    /**
     * Passing null is allowed; the next getWareStr call then creates a new empty builder.
     */
    public void setWareStr(StringBuilder wareStr) {
        this.wareStr = wareStr;
    }

    public StringBuilder getSfeeStr() {
        if (sfeeStr == null){
            sfeeStr =  new StringBuilder();
        }
        return sfeeStr;
    }

    public void setSfeeStr(StringBuilder sfeeStr) {
        this.sfeeStr = sfeeStr;
    }

    public StringBuilder getSkuIdStr() {
        if (skuIdStr == null){
            skuIdStr =  new StringBuilder();
        }
        return skuIdStr;
    }

    public void setSkuIdStr(StringBuilder skuIdStr) {
        this.skuIdStr = skuIdStr;
    }

    /**
     * The getter never clears existing text; to start over, call setPrice(null) or pass a fresh
     * builder.
     */
    public StringBuilder getPrice() {
        if (price == null){
            price = new StringBuilder();
        }
        return price;
    }

    public void setPrice(StringBuilder price) {
        this.price = price;
    }

    public StringBuilder getPriceCate() {
        if (priceCate == null){
            priceCate = new StringBuilder();
        }
        return priceCate;
    }

    public void setPriceCate(StringBuilder priceCate) {
        this.priceCate = priceCate;
    }

    public StringBuilder getGoodsCate() {
        if (goodsCate == null){
            goodsCate = new StringBuilder();
        }
        return goodsCate;
    }

    public void setGoodsCate(StringBuilder goodsCate) {
        this.goodsCate = goodsCate;
    }

    /**
     * Unlike the builder getters, this has no fallback: it returns "" by default, but null if
     * setAddressIdStr(null) was called.
     */
    public String getAddressIdStr() {
        return addressIdStr;
    }

    public void setAddressIdStr(String addressIdStr) {
        this.addressIdStr = addressIdStr;
    }

    public String getOrderTotalStr() {
        return orderTotalStr;
    }

    public void setOrderTotalStr(String orderTotalStr) {
        this.orderTotalStr = orderTotalStr;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public StringBuilder getWareorderamount() {
        if (wareorderamount == null){
            wareorderamount =  new StringBuilder();
        }
        return wareorderamount;
    }

    public void setWareorderamount(StringBuilder wareorderamount) {
        this.wareorderamount = wareorderamount;
    }

    public StringBuilder getPaymentmethod() {
        if (paymentmethod == null){
            paymentmethod =  new StringBuilder();
        }
        return paymentmethod;
    }

    public void setPaymentmethod(StringBuilder paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    /**
     * Returns null until setCodisreject has been called, unlike the builder getters.
     */
    public String getCodisreject() {
        return codisreject;
    }

    public void setCodisreject(String codisreject) {
        this.codisreject = codisreject;
    }

    public String getCodrejectreason() {
        return codrejectreason;
    }

    public void setCodrejectreason(String codrejectreason) {
        this.codrejectreason = codrejectreason;
    }

    public StringBuilder getCodisavailable() {
        if (codisavailable == null){
            codisavailable =  new StringBuilder();
        }
        return codisavailable;
    }

    public void setCodisavailable(StringBuilder codisavailable) {
        this.codisavailable = codisavailable;
    }

    public StringBuilder getCodQuota() {
        if (codQuota == null){
            codQuota =  new StringBuilder();
        }
        return codQuota;
    }

    public void setCodQuota(StringBuilder codQuota) {
        this.codQuota = codQuota;
    }

    public StringBuilder getPopCodQuota() {
        if (popCodQuota == null){
            popCodQuota =  new StringBuilder();
        }
        return popCodQuota;
    }

    public void setPopCodQuota(StringBuilder popCodQuota) {
        this.popCodQuota = popCodQuota;
    }

    public StringBuilder getCartdiscount() {
        if (cartdiscount == null){
            cartdiscount =  new StringBuilder();
        }
        return cartdiscount;
    }

    public void setCartdiscount(StringBuilder cartdiscount) {
        this.cartdiscount = cartdiscount;
    }

    public StringBuilder getCoupondiscount() {
        if (coupondiscount == null){
            coupondiscount =  new StringBuilder();
        }
        return coupondiscount;
    }

    public void setCoupondiscount(StringBuilder coupondiscount) {
        this.coupondiscount = coupondiscount;
    }

    public StringBuilder getChiccoindiscount() {
        if (chiccoindiscount == null){
            chiccoindiscount =  new StringBuilder();
        }
        return chiccoindiscount;
    }

    public void setChiccoindiscount(StringBuilder chiccoindiscount) {
        this.chiccoindiscount = chiccoindiscount;
    }

    public String getBestDiscount() {
        return bestDiscount;
    }

    public void setBestDiscount(String bestDiscount) {
        this.bestDiscount = bestDiscount;
    }


    /**
     * Created on first access like the other builders, so an empty result means nothing was
     * appended, not that the field is missing.
     */
    public StringBuilder getCouponType() {
        if (couponType == null){
            couponType =  new StringBuilder();
        }
        return couponType;
    }

    public void setCouponType(StringBuilder couponType) {
        this.couponType = couponType;
    }


    public String getCodRejectType() {
        return codRejectType;
    }

    public void setCodRejectType(String codRejectType) {
        this.codRejectType = codRejectType;
    }
}
