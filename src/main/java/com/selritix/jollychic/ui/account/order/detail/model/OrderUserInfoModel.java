/*
 * Carries one order's delivery address and contact details, with a few int flags and ids, and
 * moves them through a Parcel. writeToParcel writes the base fields and then all twenty-two fields
 * in declaration order. The Parcel constructor reads them back in exactly that order with matching
 * read calls, so adding or moving a field means changing both methods together. The other members
 * are plain getters and setters with no checks, except isConvenientStoreAddress, which turns the
 * stored int flag into a boolean.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The order user info the app works with.
 */
public class OrderUserInfoModel extends BaseParcelableModel {

    /**
     * This is the only boxed field and so the only one that can hold null; writeValue and
     * readValue carry that null across the Parcel. The int fields read 0 when never set and are
     * never null.
     */
    private Integer district;
    private String districtName;
    private String address;
    private String cityName;
    private String provinceName;
    private String post;
    private String countryName;
    private String marks;
    private String consignee;
    private String mobile;
    private String email;
    private String tariffType;
    private String tariff;
    private String landMark;
    private int locationType;
    /**
     * Kept as the raw server int. isConvenientStoreAddress() reads it as a boolean, and
     * getIsConvenientStoreAddress() returns it unchanged.
     */
    private int isConvenientStoreAddress;
    private int convenientStoreId;
    private int addressId;
    private String firstName;
    private String lastName;
    private String idNumber;
    private String unitNumber;

    public OrderUserInfoModel() {
    }

    /**
     * Reads in the same order that writeToParcel writes. Reading one field out of place shifts
     * every value after it; for example, swapping the address and cityName reads would give each
     * field the other's text.
     */
    protected OrderUserInfoModel(Parcel in) {
        // Must come first, because the base class's fields are written first.
        super(in);
        // readValue returns the boxed value or null, and the cast to Integer matches the
        // writeValue of an Integer in writeToParcel.
        this.district = (Integer) in.readValue(getClass().getClassLoader());
        this.districtName = in.readString();
        this.address = in.readString();
        this.cityName = in.readString();
        this.provinceName = in.readString();
        this.post = in.readString();
        this.countryName = in.readString();
        this.marks = in.readString();
        this.consignee = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.tariffType = in.readString();
        this.tariff = in.readString();
        this.landMark = in.readString();
        // The four int fields sit between landMark and firstName in both methods, and that
        // position is part of the layout.
        this.locationType = in.readInt();
        this.isConvenientStoreAddress = in.readInt();
        this.convenientStoreId = in.readInt();
        this.addressId = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.idNumber = in.readString();
        this.unitNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go out before this class's own, matching the super(in) call in the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        // Uses writeValue rather than writeInt so that a null district survives the round trip.
        dest.writeValue(this.district);
        dest.writeString(this.districtName);
        dest.writeString(this.address);
        dest.writeString(this.cityName);
        dest.writeString(this.provinceName);
        dest.writeString(this.post);
        dest.writeString(this.countryName);
        dest.writeString(this.marks);
        dest.writeString(this.consignee);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.tariffType);
        dest.writeString(this.tariff);
        dest.writeString(this.landMark);
        dest.writeInt(this.locationType);
        dest.writeInt(this.isConvenientStoreAddress);
        dest.writeInt(this.convenientStoreId);
        dest.writeInt(this.addressId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.idNumber);
        dest.writeString(this.unitNumber);
    }

    public Integer getDistrict() {
        return district;
    }

    public void setDistrict(Integer district) {
        this.district = district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * True when the server flag isConvenientStoreAddress is 1.
     */
    public boolean isConvenientStoreAddress() {
        // For example, 1 gives true, while 0 or 2 give false.
        return isConvenientStoreAddress == 1;
    }

    /**
     * setMarks sits apart from getMarks, which is declared after CREATOR. Declaration order has no
     * effect on parcelling, which follows writeToParcel alone.
     */
    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTariffType() {
        return tariffType;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /**
     * Returns the raw flag, so a value such as 2 shows up here while isConvenientStoreAddress()
     * reports false for it.
     */
    public int getIsConvenientStoreAddress() {
        return isConvenientStoreAddress;
    }

    public void setIsConvenientStoreAddress(int isConvenientStoreAddress) {
        this.isConvenientStoreAddress = isConvenientStoreAddress;
    }

    public int getConvenientStoreId() {
        return convenientStoreId;
    }

    public void setConvenientStoreId(int convenientStoreId) {
        this.convenientStoreId = convenientStoreId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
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

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor,
     * and newArray to make arrays of them.
     */
    public static final Creator<OrderUserInfoModel> CREATOR = new Creator<OrderUserInfoModel>() {
        @Override
        public OrderUserInfoModel createFromParcel(Parcel source) {
            return new OrderUserInfoModel(source);
        }

        @Override
        public OrderUserInfoModel[] newArray(int size) {
            return new OrderUserInfoModel[size];
        }
    };

    public String getMarks() {
        return marks;
    }
}
