/*
 * Carries a free-shipping tip for a module with the fixed view type 8: the tip text, a threshold
 * amount, a font colour, a background image and an EdtionImageDataModel ad. All members are plain
 * stored values; nothing here formats the amount or checks the colour.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

public class ShippingTipsOperationModule extends BaseNativeEdtionModule {

    private String freeShipingInfo;
    /**
     * Stored as a double, so it is 0.0 until set and may carry fractions such as 49.9.
     */
    private double freeShipingAmount;
    private String fontColor;
    private String bgImg;
    private EdtionImageDataModel adInfo;

    public String getFreeShipingInfo() {
        return freeShipingInfo;
    }

    public void setFreeShipingInfo(String freeShipingInfo) {
        this.freeShipingInfo = freeShipingInfo;
    }

    public double getFreeShipingAmount() {
        return freeShipingAmount;
    }

    public void setFreeShipingAmount(double freeShipingAmount) {
        this.freeShipingAmount = freeShipingAmount;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public EdtionImageDataModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(EdtionImageDataModel adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public int getViewType() {
        return 8;
    }

}
