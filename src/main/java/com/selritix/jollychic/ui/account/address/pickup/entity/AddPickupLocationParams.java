/*
 * A mutable holder filled through setters and read back through getters, with no checks of its
 * own: names, two address lines, country, province, city and district each as an id and a name,
 * contact fields, zip code, marks, a landmark, a latlng string, an id number and a store id.
 */
package com.selritix.jollychic.ui.account.address.pickup.entity;


/**
 * What the app sends for the add pickup location request.
 */
public class AddPickupLocationParams {

    private String firstName;
    private String lastName;
    private String address;
    private String addressLine2;
    /**
     * The int ids stay 0 until set, so nothing here tells an unset id from an id of 0; the String
     * fields stay null.
     */
    private int countryId;
    private int provinceId;
    private int cityId;
    /**
     * Email, mobile and phone are three separate fields, and none is checked or formatted here.
     */
    private String email;
    private String mobile;
    private String phone;
    private String zipcode;
    private String marks;
    /**
     * Names are kept apart from the matching ids and set on their own, so nothing keeps a name in
     * line with its id.
     */
    private String countryName;
    private String provinceName;
    /**
     * Also 0 until set, like the other ids.
     */
    private int convenientStoreId;
    private String cityName;
    private int districtId;
    private String districtName;
    private String landMark;
    /**
     * One String holding both coordinates; its format is not checked or parsed here.
     */
    private String latLng;
    private String idNumber;

    /**
     * Leaves every field at its default, so each value a request needs has to be set by the
     * caller.
     */
    public AddPickupLocationParams() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getConvenientStoreId() {
        return convenientStoreId;
    }

    public void setConvenientStoreId(int convenientStoreId) {
        this.convenientStoreId = convenientStoreId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
