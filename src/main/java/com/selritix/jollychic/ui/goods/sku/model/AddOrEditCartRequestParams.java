/*
 * Holds the parameters for one add-to-cart or edit-cart request as a mutable bean whose setters
 * each return the same instance, so callers can chain them while filling in only the fields a
 * request needs. Fields never set keep Java defaults, 0 for the int fields and null for the String
 * fields. The clone method gives a separate copy that differs from its source only in goodsNum, so
 * one filled-in request can be reused for another quantity without changing the original.
 */
package com.selritix.jollychic.ui.goods.sku.model;

/**
 * Description: 请求参数 Model
 */
public class AddOrEditCartRequestParams {

    private int skuId;// 商品的skuId
    private int goodsNum;// 购买数量
    private int goodsId;// 商品Id
    private String spm;// 页面位置跟踪埋点ID
    private String cartId;// 购物车cartId
    private String skuValue;// 商品的sku值
    private int sourceType;// 来源
    private int sourceId;// 来源Id
    private String trackNo;// 商品跟踪埋点ID
    private String goodsOtherInfo;// 其他扩展信息
    private String sizeType;// 国家的size类型
    private String srid;
    private int overRide;
    private int depotCoverageAreaId;// 库存覆盖地区 Id
    private int action;
    private int moduleId;// 投放坑位ID
    private String moduleCode;

    public AddOrEditCartRequestParams() {
    }

    /**
     * Sets only these four arguments; cartId, skuValue, the tracking strings and every other field
     * stay at 0 or null until their setters are called.
     */
    public AddOrEditCartRequestParams(int skuId, int goodsNum, int goodsId, String spm) {
        this.skuId = skuId;
        this.goodsNum = goodsNum;
        this.goodsId = goodsId;
        this.spm = spm;
    }

    public int getSkuId() {
        return skuId;
    }

    /**
     * Every setter below follows this pattern: it overwrites one field and returns this, so a
     * chain such as new AddOrEditCartRequestParams().setSkuId(5).setGoodsNum(2) builds a request
     * in one expression.
     */
    public AddOrEditCartRequestParams setSkuId(int skuId) {
        this.skuId = skuId;
        return this;
    }

    public String getCartId() {
        return cartId;
    }

    public AddOrEditCartRequestParams setCartId(String cartId) {
        this.cartId = cartId;
        return this;
    }

    public int getDepotCoverageAreaId() {
        return depotCoverageAreaId;
    }

    public AddOrEditCartRequestParams setDepotCoverageAreaId(int depotCoverageAreaId) {
        this.depotCoverageAreaId = depotCoverageAreaId;
        return this;
    }

    public int getOverRide() {
        return overRide;
    }

    public AddOrEditCartRequestParams setOverRide(int overRide) {
        this.overRide = overRide;
        return this;
    }

    public int getAction() {
        return action;
    }

    public AddOrEditCartRequestParams setAction(int action) {
        this.action = action;
        return this;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public AddOrEditCartRequestParams setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public AddOrEditCartRequestParams setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
        return this;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public AddOrEditCartRequestParams setSkuValue(String skuValue) {
        this.skuValue = skuValue;
        return this;
    }

    public int getSourceType() {
        return sourceType;
    }

    public AddOrEditCartRequestParams setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public int getSourceId() {
        return sourceId;
    }

    public AddOrEditCartRequestParams setSourceId(int sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public AddOrEditCartRequestParams setTrackNo(String trackNo) {
        this.trackNo = trackNo;
        return this;
    }

    public String getSpm() {
        return spm;
    }

    public AddOrEditCartRequestParams setSpm(String spm) {
        this.spm = spm;
        return this;
    }

    public int getModuleId() {
        return moduleId;
    }

    public AddOrEditCartRequestParams setModuleId(int moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    public String getGoodsOtherInfo() {
        return goodsOtherInfo;
    }

    public AddOrEditCartRequestParams setGoodsOtherInfo(String goodsOtherInfo) {
        this.goodsOtherInfo = goodsOtherInfo;
        return this;
    }

    public String getSizeType() {
        return sizeType;
    }

    public AddOrEditCartRequestParams setSizeType(String sizeType) {
        this.sizeType = sizeType;
        return this;
    }

    public String getSrid() {
        return srid;
    }

    public AddOrEditCartRequestParams setSrid(String srid) {
        this.srid = srid;
        return this;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public AddOrEditCartRequestParams setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
        return this;
    }

    /**
     * Builds a new instance through the no-argument constructor and copies all seventeen fields
     * one by one, except goodsNum, which comes from the argument. This is a plain method, not an
     * override of Object.clone, and the class does not implement Cloneable. Example: a source
     * holding skuId 5 and goodsNum 1 gives, for clone(3), a copy with skuId 5 and goodsNum 3 while
     * the source keeps 1. A field added to the class must also be copied here or the copy will
     * carry its default.
     */
    public AddOrEditCartRequestParams clone(int goodsNum) {
        AddOrEditCartRequestParams params = new AddOrEditCartRequestParams();
        params.setSkuId(skuId);
        params.setSkuValue(skuValue);
        // The parameter shadows the field here, so the copy takes the new quantity rather than
        // this object's goodsNum.
        params.setGoodsNum(goodsNum);
        params.setGoodsId(goodsId);
        params.setAction(action);
        params.setOverRide(overRide);
        params.setDepotCoverageAreaId(depotCoverageAreaId);
        params.setCartId(cartId);
        params.setSourceType(sourceType);
        params.setSourceId(sourceId);
        params.setTrackNo(trackNo);
        params.setSpm(spm);
        params.setModuleId(moduleId);
        params.setGoodsOtherInfo(goodsOtherInfo);
        params.setSizeType(sizeType);
        params.setSrid(srid);
        // String fields are copied by reference, and since Strings are immutable and setters
        // replace the reference, changing either object later through its setters does not affect
        // the other.
        params.setModuleCode(moduleCode);
        return params;
    }

}
