/*
 * Holds one address record as flat fields: ids and names for country, province, city and district,
 * contact data, name parts, ID numbers, tariff strings and flags. Every accessor stores or returns
 * its value as is, with no validation or derivation, so int ids stay 0 and strings stay null until
 * set. The class keeps its own responseSuccess flag, which overrides the inherited check:
 * isResponseSuccess reports this flag rather than result == 0, and the inherited isResponseError
 * becomes its negation.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * A shipping address of the user (an item of the address list and the answer of an address call).
 */
public class AddressEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * address and addressLine2 are separate strings, and nothing here joins them, so showing the
     * full street needs both.
     */
    private String address;
    private int addressId;
    private String addressLine2;
    private int cityId;
    private String cityName;
    /**
     * consignee is stored apart from firstName and lastName, and nothing here builds one from the
     * others.
     */
    private String consignee;
    private String countryCode;
    private int countryId;
    private String countryName;
    private int districtId;
    private String districtName;
    private String email;
    private String firstName;
    /**
     * A second int id beside addressId. The two are set independently and nothing here keeps them
     * equal, so callers must read the one that was filled.
     */
    private int id;
    /**
     * idNumber and idNumberOrigin are two independent strings; neither is derived from the other
     * in this class.
     */
    private String idNumber;
    private String idNumberOrigin;
    /**
     * Backed by getIsDefault and setIsDefault rather than an is-style getter, so bean mappers see
     * a property named isDefault.
     */
    private boolean isDefault;
    private String landMark;
    private String lastName;
    /**
     * An int code with no named constants here; it reads 0 when never set.
     */
    private int locationType;
    private String marks;
    private String mobile;
    private String phone;
    private int provinceId;
    private String provinceName;
    /**
     * Defaults to false, so an address whose flag was never set reports failure even when result
     * is 0.
     */
    private boolean responseSuccess;
    /**
     * tariff and tariffType are kept as strings without parsing, so any numeric use has to convert
     * them first.
     */
    private String tariff;
    private String tariffType;
    private String zipcode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumberOrigin() {
        return idNumberOrigin;
    }

    public void setIdNumberOrigin(String idNumberOrigin) {
        this.idNumberOrigin = idNumberOrigin;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Shadows the base check result == 0. The inherited isResponseError calls this method, so both
     * answers follow this flag alone.
     */
    public boolean isResponseSuccess() {
        return responseSuccess;
    }

    public void setResponseSuccess(boolean responseSuccess) {
        this.responseSuccess = responseSuccess;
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

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
