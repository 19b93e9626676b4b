package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.ArrayList;

/**
 * A class related to the list of goods aspects
 */

public class FacetEntity extends BaseEntity {

    /**
     * Classification of the collection of features
     */
    private String key;

    /**
     * Show name
     */
    private String showName;

    /**
     * Whether a single concentration, is a radio said yes, no that is not a single choice check
     */
    private boolean singleChoose;

    /**
     * Whether the ignore show name
     */
    private boolean ignoreShowName;

    /**
     * A collection of features
     */
    private ArrayList<FacetMateEntity> facetMateList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * True allows only one entry of facetMateList to be selected at a time. False allows several.
     */
    public boolean isSingleChoose() {
        return singleChoose;
    }

    public void setSingleChoose(boolean singleChoose) {
        this.singleChoose = singleChoose;
    }

    public boolean isIgnoreShowName() {
        return ignoreShowName;
    }

    public void setIgnoreShowName(boolean ignoreShowName) {
        this.ignoreShowName = ignoreShowName;
    }

    /**
     * The list is returned by reference and is null when not set. Edits by callers change this
     * entity.
     */
    public ArrayList<FacetMateEntity> getFacetMateList() {
        return facetMateList;
    }

    public void setFacetMateList(ArrayList<FacetMateEntity> facetMateList) {
        this.facetMateList = facetMateList;
    }
}
