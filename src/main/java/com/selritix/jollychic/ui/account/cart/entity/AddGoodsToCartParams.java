/*
 * Holds the values for an add-to-cart request as a mutable bean. Callers create it with the
 * implicit no-argument constructor, fill it through the setters and read it back through the
 * getters. No setter validates or converts its input, and no field depends on another, so setters
 * may be called in any order. Any field left unset keeps its Java default.
 */
package com.selritix.jollychic.ui.account.cart.entity;

/**
 * Parameters for add goods to cart request
 */

public class AddGoodsToCartParams {

    /**
     * The source, tracking and module fields declared below are free-form strings stored as given,
     * and any of them left unset stays null.
     */
    private String sourceType;
    private String sourceId;
    /**
     * action and overRide are plain int codes; no allowed values are enforced here, and each reads
     * as 0 until set.
     */
    private int action;
    private int overRide;
    private int skuId;
    /**
     * goodsNumber has no range check, so a count of zero or a negative count is stored unchanged.
     */
    private int goodsNumber;
    private int goodsId;
    private String trackNo;
    private String spm;
    private String regId;
    private String depotCoverageAreaId;
    private String goodsOtherInfo;
    private String sizeType;
    private String moduleCode;
    private int moduleId;
    private String srid;
    /**
     * Kept as an int rather than a boolean, so any integer can be stored; it reads as 0 unless
     * setIsSupportSubWarehouse is called.
     */
    private int isSupportSubWarehouse;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getOverRide() {
        return overRide;
    }

    public void setOverRide(int overRide) {
        this.overRide = overRide;
    }

    public String getDepotCoverageAreaId() {
        return depotCoverageAreaId;
    }

    public void setDepotCoverageAreaId(String depotCoverageAreaId) {
        this.depotCoverageAreaId = depotCoverageAreaId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getGoodsOtherInfo() {
        return goodsOtherInfo;
    }

    public void setGoodsOtherInfo(String goodsOtherInfo) {
        this.goodsOtherInfo = goodsOtherInfo;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public int getIsSupportSubWarehouse() {
        return isSupportSubWarehouse;
    }

    /**
     * Stores the value as given with no range check, as every setter in this class does.
     */
    public void setIsSupportSubWarehouse(int isSupportSubWarehouse) {
        this.isSupportSubWarehouse = isSupportSubWarehouse;
    }
}
