/*
 * Adds two text fields, biTrackingCode and urlKey, to GoodsBaseEntity, each with a plain getter
 * and setter. Both stay null until set, and no value is checked.
 */
package com.selritix.jollychic.data.entity.serial;

public class GoodsGeneralEntity extends GoodsBaseEntity{


    private String biTrackingCode;
    private String urlKey;

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

}
