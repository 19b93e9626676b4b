/*
 * Plain holder for the prices shown for a goods item: shop and promote price, each as a min and a
 * max, plus a currency code and a discount display string, with no parceling and no logic beyond
 * getters and setters.
 */
package com.selritix.jollychic.ui.goods.detail.model;

/**
 * <p><b>Description:</b><br>
 * Price class displayed in ProductDetail page
 */
public class GoodsShowPrice {

    /**
     * No code ties min to max or shop price to promote price, so any value is accepted, and an
     * unset price reads as 0.0.
     */
    private double shopPriceMin;//min shop price
    private double shopPriceMax;//max shop price
    private double promotePriceMin;//min promote price
    private double promotePriceMax;//max promote price
    private String currency;//currency code
    private String discountShow;//discount show


    public double getShopPriceMin() {
        return shopPriceMin;
    }

    public void setShopPriceMin(double shopPriceMin) {
        this.shopPriceMin = shopPriceMin;
    }

    public double getShopPriceMax() {
        return shopPriceMax;
    }

    public void setShopPriceMax(double shopPriceMax) {
        this.shopPriceMax = shopPriceMax;
    }

    public double getPromotePriceMin() {
        return promotePriceMin;
    }

    public void setPromotePriceMin(double promotePriceMin) {
        this.promotePriceMin = promotePriceMin;
    }

    public double getPromotePriceMax() {
        return promotePriceMax;
    }

    public void setPromotePriceMax(double promotePriceMax) {
        this.promotePriceMax = promotePriceMax;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }
}
