/*
 * Holds a single sub-category through plain accessors: its id, display name, original name and an
 * app image value.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

public class SubCategoryList extends BaseEntity {

    /** 分类ID。 */
    private int catId;
    /** 分类名称。 */
    private String catName;
    /** 分类初始名称。 */
    private String catNameOrigin;
    /**
     * Stored as given, and nothing here checks its form.
     */
    private String appImg;

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatName() {
        return catName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatNameOrigin() {
        return catNameOrigin;
    }

    public void setCatNameOrigin(String catNameOrigin) {
        this.catNameOrigin = catNameOrigin;
    }

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

}
