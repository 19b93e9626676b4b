/*
 * A plain holder of recId, recType and recUrl with no checks and no Parcel code of its own; the
 * no-argument constructor leaves both numbers at 0 and the link null.
 */
package com.selritix.jollychic.data.entity.other.config;


/**
 * The resource info as the server answers it.
 */
public class ResourceInfoBean {

    private int recId;
    private int recType;
    private String recUrl;

    public ResourceInfoBean() {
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
