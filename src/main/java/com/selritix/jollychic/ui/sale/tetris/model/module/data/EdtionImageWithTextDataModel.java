/*
 * Extends EdtionImageDataModel with text for a goods card: a title and subtitle, a goods name, a
 * star rating, numeric promote and shop prices, their display strings, two background images and a
 * title position. Fields are stored and returned unchanged; isTitlePosRight is the one derived
 * value.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

public class EdtionImageWithTextDataModel extends EdtionImageDataModel {

    private String text;
    private String subText;
    /**
     * The display strings are separate from the numeric prices below, and setting one never
     * updates the other, so a caller changing a price must also set its string.
     */
    private String promotePriceStr;
    private String shopPriceStr;
    private String bgImg;
    private int titlePosition;
    private String frontBgImg;

    private String goodsName;
    /**
     * A float, so half values such as 4.5 are kept; it defaults to 0.
     */
    private float star;
    private double promotePrice;
    private double shopPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    /**
     * True only when titlePosition is 1; the default 0, or 2, gives false.
     */
    public boolean isTitlePosRight() {
        return titlePosition == 1;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getTitlePosition() {
        return titlePosition;
    }

    public void setTitlePosition(int titlePosition) {
        this.titlePosition = titlePosition;
    }

    public String getFrontBgImg() {
        return frontBgImg;
    }

    public void setFrontBgImg(String frontBgImg) {
        this.frontBgImg = frontBgImg;
    }

    public String getShopPriceStr() {
        return shopPriceStr;
    }

    public void setShopPriceStr(String shopPriceStr) {
        this.shopPriceStr = shopPriceStr;
    }

    public String getPromotePriceStr() {
        return promotePriceStr;
    }

    public void setPromotePriceStr(String promotePriceStr) {
        this.promotePriceStr = promotePriceStr;
    }

}
