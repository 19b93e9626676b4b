/*
 * Holds one home-page advert as plain fields with getters and setters. No field depends on another
 * here, so choosing between adUrl, goodsId and catId from type is left to the code that reads it.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * One advert of the home page (banner, theme, label, trending): its image, title, place and where a tap leads (type with adUrl / goodsId / catId).
 */
public class HomeAdvertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The advert id is a String, while goodsId and catId are ints that read 0 when not set.
     */
    private String id;
    private String imgUrl;
    /**
     * An int whose values are not listed or checked in this class.
     */
    private int type;
    private String adUrl;
    private String title;
    private int goodsId;
    private int catId;
    private String catName;
    /**
     * Held as given; this class does not order adverts by it.
     */
    private int sort;
    /**
     * A String kept as given; no other field here is derived from it.
     */
    private String moduleCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

}
