/*
 * A plain mutable bean for a resource record: an int id, an int type and a URL string, each set
 * through setters after the no-argument constructor. Until set, the ints are 0 and the URL is
 * null.
 */
package com.selritix.jollychic.common.service.resource.model;


/**
 * The resource info the app works with.
 */
public class ResourceInfoModel {

    private int recId;
    private int recType;
    private String recUrl;

    public ResourceInfoModel() {
    }

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public int getRecType() {
        return recType;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }

    public String getRecUrl() {
        return recUrl;
    }

    public void setRecUrl(String recUrl) {
        this.recUrl = recUrl;
    }
}
