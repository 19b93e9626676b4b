/*
 * Carries the values of one impression event in plain mutable fields, with no checks on any of
 * them. A caller builds one by chaining setters, each of which stores its argument and returns the
 * same instance, and readers then take the values back through the getters. Strings left unset
 * stay null, and the three int fields (position, goodsId and storeId) stay 0, so an unset int
 * reads the same as a real zero.
 */
package com.selritix.jollychic.base.common.analytics.model;

/**
 * What an impression (exposure) event reports about the item seen: its position, goods, feature
 * code, tab, label, area, category, algorithm, price, keyword, type, page, store, spm/scm, banner
 * goods and type, special flash sale and coupon. Setters return this so they can be chained.
 */
public class ImpressParamsModel {

    /**
     * The event's name; nothing here checks it against a set of names, and it stays null until
     * setEventName runs.
     */
    private String eventName;
    private int position;
    /**
     * An int, while bannerGoodsId below is a String, so a goods id taken from a banner has to be
     * converted before it can go here.
     */
    private int goodsId;
    private String featureCode;
    private String tabCode;
    private String label;
    private String area;
    private String categoryId;
    private String algorithm;
    /**
     * Kept as text exactly as given; nothing here parses or formats it as a number.
     */
    private String price;
    private String keyword;
    private String type;
    /**
     * A String, unlike the int position, so a page number passes through as given.
     */
    private String pageNum;
    private int storeId;
    private String spm;
    private String scm;
    private String bannerGoodsId;
    private String bannerBIType;
    private String specialFlashId;
    private String couponId;

    public String getEventName() {
        return eventName;
    }

    /**
     * Returns this object, not a copy: new
     * ImpressParamsModel().setEventName(name).setPosition(3).setGoodsId(42) fills one instance,
     * and a later call on it overwrites the earlier value.
     */
    public ImpressParamsModel setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Accepts any int, including negatives; there is no range check.
     */
    public ImpressParamsModel setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public ImpressParamsModel setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public ImpressParamsModel setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
        return this;
    }

    public String getTabCode() {
        return tabCode;
    }

    public ImpressParamsModel setTabCode(String tabCode) {
        this.tabCode = tabCode;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public ImpressParamsModel setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getArea() {
        return area;
    }

    public ImpressParamsModel setArea(String area) {
        this.area = area;
        return this;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ImpressParamsModel setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public ImpressParamsModel setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public ImpressParamsModel setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public ImpressParamsModel setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getType() {
        return type;
    }

    public ImpressParamsModel setType(String type) {
        this.type = type;
        return this;
    }

    public String getPageNum() {
        return pageNum;
    }

    public ImpressParamsModel setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public int getStoreId() {
        return storeId;
    }

    /**
     * Like position and goodsId, an int that reads 0 when never set.
     */
    public ImpressParamsModel setStoreId(int storeId) {
        this.storeId = storeId;
        return this;
    }

    public String getSpm() {
        return spm;
    }

    public ImpressParamsModel setSpm(String spm) {
        this.spm = spm;
        return this;
    }

    public String getScm() {
        return scm;
    }

    public ImpressParamsModel setScm(String scm) {
        this.scm = scm;
        return this;
    }

    public String getBannerGoodsId() {
        return bannerGoodsId;
    }

    public ImpressParamsModel setBannerGoodsId(String bannerGoodsId) {
        this.bannerGoodsId = bannerGoodsId;
        return this;
    }

    public String getBannerBIType() {
        return bannerBIType;
    }

    public ImpressParamsModel setBannerBIType(String bannerBIType) {
        this.bannerBIType = bannerBIType;
        return this;
    }

    public String getSpecialFlashId() {
        return specialFlashId;
    }

    public ImpressParamsModel setSpecialFlashId(String specialFlashId) {
        this.specialFlashId = specialFlashId;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * Overwrites any earlier coupon id and accepts null, which clears it.
     */
    public ImpressParamsModel setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }
}
