/*
 * Holds the values used to act on an ad tap: an integer type, a title, an ad code, an ad URL,
 * goods and category ids, a category name, an edition id and a spec code. It is a plain holder
 * with no parcel support, and it can be built empty or with the type, title and ad code only.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;


/**
 * The ad jump params the app works with.
 */
public class AdJumpParamsModel {

    /**
     * The name is kept exactly as spelled, and the getter and setter use the same spelling.
     */
    private int edtionId;
    private int type;
    private String adUrl;
    /**
     * An int, so a missing goods id reads as 0 and is not null.
     */
    private int goodsId;
    private String adCode;
    private int catId;
    private String catName;
    private String title;
    private String specCode;

    public AdJumpParamsModel() {
    }

    /**
     * Sets only type, title and adCode; edtionId, goodsId and catId stay 0, and adUrl, catName and
     * specCode stay null.
     */
    public AdJumpParamsModel(int type, String title, String adCode) {
        this.type = type;
        this.title = title;
        this.adCode = adCode;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }
}
