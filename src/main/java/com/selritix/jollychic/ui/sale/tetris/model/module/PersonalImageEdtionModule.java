/*
 * Holds the settings of one page module drawn with the fixed view type 24: background, goods and
 * goods-border image links, a landing page link, and a goods id, type and tracking code. Each
 * setter stores its value unchanged and each getter returns it. The one derived value is
 * isLeftForGoodsPos, which is read from showStyle.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

public class PersonalImageEdtionModule extends BaseNativeEdtionModule {

    private int biGoodsId;
    private int biType;
    private int showStyle;
    private String landPageLink;
    private String biTrackingCode;
    private String bgImageLink;
    private String goodsImageLink;
    private String goodsBorderImgLink;

    /**
     * True only when showStyle is exactly 1; the default 0 and any other value, such as 2, give
     * false.
     */
    public boolean isLeftForGoodsPos() {
        return showStyle == 1;
    }

    @Override
    public int getViewType() {
        // Constant, so every instance shares view type 24 whatever its fields hold.
        return 24;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public String getLandPageLink() {
        return landPageLink;
    }

    public void setLandPageLink(String landPageLink) {
        this.landPageLink = landPageLink;
    }

    public String getBgImageLink() {
        return bgImageLink;
    }

    public void setBgImageLink(String bgImageLink) {
        this.bgImageLink = bgImageLink;
    }

    public String getGoodsImageLink() {
        return goodsImageLink;
    }

    public void setGoodsImageLink(String goodsImageLink) {
        this.goodsImageLink = goodsImageLink;
    }

    public String getGoodsBorderImgLink() {
        return goodsBorderImgLink;
    }

    public void setGoodsBorderImgLink(String goodsBorderImgLink) {
        this.goodsBorderImgLink = goodsBorderImgLink;
    }

    public int getBiGoodsId() {
        return biGoodsId;
    }

    public void setBiGoodsId(int biGoodsId) {
        this.biGoodsId = biGoodsId;
    }

    public int getBiType() {
        return biType;
    }

    public void setBiType(int biType) {
        this.biType = biType;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

}
