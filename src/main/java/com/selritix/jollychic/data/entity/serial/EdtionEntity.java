/*
 * Describes one edition by id, name, banner, location, code, URL and seoTitle. Two helper methods
 * each fill a subset of these fields in one call.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * 国家实体类
 */

public class EdtionEntity extends BaseEntity {
    /**
     * Pins the serialization id so that stored copies stay readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 国家ID
     */
    private int edtionId;

    /**
     * 国家名称
     */
    private String edtionName;

    /**
     * 国家图片
     */
    private String edtionBanner;

    /**
     * 国家地址
     */
    private String edtionLocation;

    /**
     * 国别代码
     */
    private String edtionCode;

    /**
     * 国别URL
     */
    private String edtionUrl;

    /**
     * 国家URL前缀
     */
    private String seoTitle;

    /**
     * Sets only the id, seoTitle and code. Name, banner, location and URL keep whatever they held
     * before, which is null for a new instance.
     */
    public void init4Original(int aEdtionId, String aSeoTitle, String aEdtionCode) {
        edtionId = aEdtionId;
        seoTitle = aSeoTitle;
        edtionCode = aEdtionCode;
    }

    /**
     * Sets only the code, URL and seoTitle and leaves edtionId untouched. For example,
     * init4Original(5, t, c) followed by init4Web(c2, u, t2) keeps id 5 and ends with code c2 and
     * seoTitle t2. The argument order differs from init4Original: the code comes first here and
     * third there.
     */
    public void init4Web(String aEdtionCode, String aEdtionUrl, String aSeoTitle) {
        edtionCode = aEdtionCode;
        edtionUrl = aEdtionUrl;
        seoTitle = aSeoTitle;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getEdtionName() {
        return edtionName;
    }

    public void setEdtionName(String edtionName) {
        this.edtionName = edtionName;
    }

    public String getEdtionBanner() {
        return edtionBanner;
    }

    public void setEdtionBanner(String edtionBanner) {
        this.edtionBanner = edtionBanner;
    }

    public String getEdtionCode() {
        return edtionCode;
    }

    public void setEdtionCode(String edtionCode) {
        this.edtionCode = edtionCode;
    }

    public String getEdtionUrl() {
        return edtionUrl;
    }

    public void setEdtionUrl(String edtionUrl) {
        this.edtionUrl = edtionUrl;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public String getEdtionLocation() {
        return edtionLocation;
    }

    public void setEdtionLocation(String edtionLocation) {
        this.edtionLocation = edtionLocation;
    }
}
