/*
 * Holds one image entry of an edition module: its type, what it links to (ad code and URL,
 * category, edition, goods, spec code), its image URL and tracking fields. The only logic is
 * getSpmValue(int), which builds a tracking value from a page id, moduleId and dataPosition. Those
 * two fields must be set before the call, or it uses 0 for them. This computed value is separate
 * from the stored spmValue string, which getSpmValue() returns unchanged.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

import com.selritix.jollychic.base.common.analytics.BusinessSpm;


/**
 * The edtion image data the app works with.
 */
public class EdtionImageDataModel {

    /**
     * Stored as given; this class does not interpret it.
     */
    private int type;
    private String title;
    private String adCode;
    private String adUrl;
    private int catId;
    private String catName;
    private int edtionId;
    private String specCode;
    /**
     * goodsId, bannerGoodsId and goodsIdStr are separate fields, and setting one does not update
     * the others.
     */
    private int goodsId;
    private String module;
    private String imgUrl;
    /**
     * Set from outside and returned by getSpmValue(); getSpmValue(int) ignores it and computes its
     * own value.
     */
    private String spmValue;
    private int moduleId;
    /**
     * Not used by getSpmValue(int), which reads only moduleId and dataPosition.
     */
    private int modulePosition;
    private int dataPosition;
    private String biTrackingCode;
    private String bannerBIType;
    private String bannerGoodsId;
    private String goodsIdStr;

    public EdtionImageDataModel() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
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

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSpmValue() {
        return spmValue;
    }

    public void setSpmValue(String spmValue) {
        this.spmValue = spmValue;
    }

    /**
     * The spm item value of this image on page pageId: page, module and the image's place in the
     * module, e.g. "P3.M12.L0".
     */
    public String getSpmValue(int pageId) {
        // Unset numbers are 0, so with pageId 3 and nothing else set the three parts are "P3",
        // "M0" and "L0".
        return BusinessSpm.createSpmItemValue("P" + pageId, "M" + moduleId, "L" + dataPosition);
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getModulePosition() {
        return modulePosition;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getBannerBIType() {
        return bannerBIType;
    }

    public void setBannerBIType(String bannerBIType) {
        this.bannerBIType = bannerBIType;
    }

    public String getBannerGoodsId() {
        return bannerGoodsId;
    }

    public void setBannerGoodsId(String bannerGoodsId) {
        this.bannerGoodsId = bannerGoodsId;
    }

    public String getGoodsIdStr() {
        return goodsIdStr;
    }

    public void setGoodsIdStr(String goodsIdStr) {
        this.goodsIdStr = goodsIdStr;
    }
}
