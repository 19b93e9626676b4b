package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A class of country, Includes national code, national name, etc
 */
public class EdtionInfoEntity extends BaseEntity {

    /**
     * country ID
     */
    private int edtionId;

    /**
     * country name
     */
    private String edtionName;

    /**
     * The code of the country
     */
    private String edtionCode;

    /**
     * Email suffix name
     */
    private String seoTitle;

    /**
     * Banner picture path
     */
    private String landingPageImgUrl;

    /**
     * Whether to be the home page when you start APP
     */
    private int templateType;

    /**
     * edtionId is 0 until set, so 0 cannot be told apart from a missing id.
     */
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

    public String getEdtionCode() {
        return edtionCode;
    }

    public void setEdtionCode(String edtionCode) {
        this.edtionCode = edtionCode;
    }

    /**
     * Stored and returned as received. No format is applied here.
     */
    public String getSeoTitle() {
        return seoTitle;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public String getLandingPageImgUrl() {
        return landingPageImgUrl;
    }

    public void setLandingPageImgUrl(String landingPageImgUrl) {
        this.landingPageImgUrl = landingPageImgUrl;
    }

    /**
     * Held as an int rather than a boolean. An absent value reads as 0.
     */
    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
