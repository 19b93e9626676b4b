package com.selritix.jollychic.ui.sale.tetris.model.module.data;

/**
 * Image data with title text and prices already formatted as strings. No number formatting or
 * currency happens here.
 */
public class EdtionImageWithTextDataModel extends EdtionImageDataModel {

    private String text;
    private String subText;
    private String promotePriceStr;
    private String shopPriceStr;
    private String bgImg;
    private int titlePosition;
    private String frontBgImg;

    /**
     * Only titlePosition 1 means right. The unset default 0 and every other value do not.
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
