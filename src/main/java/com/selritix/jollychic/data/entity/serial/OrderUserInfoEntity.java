/*
 * Holds an order's consignee as twelve Strings: name, contact, address parts, remarks and tariff
 * data. It is only fields with getters and setters; nothing is validated, trimmed or joined here,
 * so each part is returned exactly as set, or null when never set.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The consignee of an order.
 */
public class OrderUserInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Only the street part; city, district, province and country names sit in their own fields,
     * and this class never builds a full address from them.
     */
    private String address;
    private String cityName;
    private String consignee;
    private String countryName;
    private String districtName;
    private String email;
    private String marks;
    /**
     * Kept as a String, so leading zeros or a leading plus sign are preserved.
     */
    private String mobile;
    /**
     * Also a String, so codes with letters or leading zeros fit.
     */
    private String post;
    private String provinceName;
    /**
     * tariff and tariffType are both Strings set separately; neither is derived from the other.
     */
    private String tariff;
    private String tariffType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getTariffType() {
        return tariffType;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }
}
