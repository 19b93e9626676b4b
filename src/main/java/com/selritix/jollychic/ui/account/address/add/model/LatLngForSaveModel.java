/*
 * Keeps a coordinate string to be saved with an address, plus a flag for whether that coordinate
 * matches the address's district. It is plain mutable state with no parceling. clearRecord resets
 * both fields in one step and sets the flag back to false.
 */
package com.selritix.jollychic.ui.account.address.add.model;

/**
 * 经纬度格式化后的数据
 * Data -> formatted longitude and latitude of an address
 */
public class LatLngForSaveModel {

    /**经纬度*/
    private String mLatLng;

    /**经纬度是否与收货地址匹配*/
    private boolean mIsRelationDistrict;

    /**
     * Sets only the coordinate, so the match flag starts as false.
     */
    public LatLngForSaveModel(String latLng) {
        mLatLng = latLng;
    }

    public void clearRecord() {
        mLatLng = "";
        mIsRelationDistrict = false;
    }

    public String getLatLng() {
        return mLatLng;
    }

    public void setLatLng(String latLng) {
        mLatLng = latLng;
    }

    public boolean isRelationDistrict() {
        return mIsRelationDistrict;
    }

    public void setIsRelationDistrict(boolean isRelationDistrict) {
        mIsRelationDistrict = isRelationDistrict;
    }
}
