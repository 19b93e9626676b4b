/*
 * Gathers the inputs for an address recommendation request: a coordinate string, the address id
 * and where the request comes from. The allowed source values are the EDIT and CHECKOUT constants,
 * which the FROM_TYPE annotation groups for tool checks.
 */
package com.selritix.jollychic.ui.account.address.add.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 获取地址智能推荐所需参数实体
 * Entity class -> parameters required to get the address recommendation
 */
public class GetAddressRecommendParams {

    private String latLng;

    private int addressId;

    private String from;

    /**
     * Sets only addressId and from, the latter meant to be EDIT or CHECKOUT; latLng stays null
     * until setLatLng is called.
     */
    public GetAddressRecommendParams(int addressId, String from) {
        this.addressId = addressId;
        this.from = from;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * 来源类型
     * */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({EDIT, CHECKOUT})
    @interface FROM_TYPE{}

    /**编辑地址页面*/
    public static final String EDIT = "edit";

    /**选择地址页面*/
    public static final String CHECKOUT = "checkout";

}
