/*
 * Holds one address record and moves it through an Android Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, after the base model's own data, so
 * any field that is added, removed or reordered must change in both places at once. Most members
 * are plain getters and setters. Two derived checks, isConvenientStoreAddress and hasLatLng, turn
 * the raw convenience-store int and the position string into booleans.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * A shipping address of the user: who receives (names, phones, e-mail), where (country, province,
 * city, district, address lines, zip code, land mark, map position), and what kind it is
 * (default, pick-up point or convenience store, enabled).
 */
public class AddressModel extends BaseRemoteModel {

    private String consignee;
    /**
     * mobile and phone are two separate strings; this class neither fills one from the other nor
     * checks their format.
     */
    private String mobile;
    private String tariffType;
    private String tariff;
    private String marks;
    /**
     * Ids such as districtId, cityId, provinceId and countryId are ints that read 0 when never
     * set, while the matching names stay null; the class does not keep ids and names in sync.
     */
    private int districtId;
    private String districtName;
    private String address;
    private String cityName;
    private String provinceName;
    private String zipcode;
    private String countryName;
    private int convenientStoreId;
    private int addressId;
    /**
     * idNumber and idNumberOrigin are separate strings kept side by side; nothing here derives one
     * from the other.
     */
    private String idNumber;
    private String idNumberOrigin;
    private int countryId;
    private String addressLine2;
    /**
     * firstName, lastName and middleName are stored apart from consignee, and nothing here builds
     * consignee from them.
     */
    private String firstName;
    private String lastName;
    private int cityId;
    private int provinceId;
    /**
     * Stored as an int and read as a boolean only through isConvenientStoreAddress, which needs
     * the exact value 1; convenientStoreEnable below is a separate boolean.
     */
    private int isConvenientStoreAddress;
    private boolean convenientStoreEnable;
    /**
     * isDefault (int) and defaultAddress (boolean) are independent fields. Setting one never
     * changes the other, so code that reads the default state must pick which one it relies on.
     */
    private int isDefault;
    /**
     * pickupStoreAddress is a boolean of its own, separate from the int that
     * isConvenientStoreAddress() tests; neither is derived from the other.
     */
    private boolean pickupStoreAddress;
    private String phone;
    /**
     * A plain flag kept as given; nothing in this class sets it from countryId or countryName.
     */
    private boolean saudi;
    private String email;
    private int locationType;
    private String landMark;
    private String middleName;
    /**
     * Held as a single string with no parsing here; hasLatLng only checks that it is non-null and
     * non-empty.
     */
    private String latLng;
    private boolean defaultAddress;
    private boolean addressEnable;
    private boolean showLatLngTip;
    private String countryCode;
    /**
     * Stored as given, and not rebuilt from the address parts when those change.
     */
    private String formattedAddress;
    private boolean needRecommend;

    public AddressModel() {
    }

    /**
     * Called through CREATOR to rebuild an address. super(in) must run first so the base model
     * consumes its part of the parcel before these fields are read.
     */
    protected AddressModel(Parcel in) {
        super(in);
        this.consignee = in.readString();
        this.mobile = in.readString();
        this.tariffType = in.readString();
        this.tariff = in.readString();
        this.marks = in.readString();
        // Ints are read with readInt at the same slots where writeToParcel calls writeInt;
        // districtId is the first int, after five strings.
        this.districtId = in.readInt();
        this.districtName = in.readString();
        this.address = in.readString();
        this.cityName = in.readString();
        this.provinceName = in.readString();
        this.zipcode = in.readString();
        this.countryName = in.readString();
        this.convenientStoreId = in.readInt();
        this.addressId = in.readInt();
        this.idNumber = in.readString();
        this.idNumberOrigin = in.readString();
        this.countryId = in.readInt();
        this.addressLine2 = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.cityId = in.readInt();
        this.provinceId = in.readInt();
        this.isConvenientStoreAddress = in.readInt();
        // Booleans travel as one byte each; any non-zero byte reads as true, which matches the 1
        // or 0 that writeToParcel writes.
        this.convenientStoreEnable = in.readByte() != 0;
        this.isDefault = in.readInt();
        this.pickupStoreAddress = in.readByte() != 0;
        this.phone = in.readString();
        this.saudi = in.readByte() != 0;
        this.email = in.readString();
        this.locationType = in.readInt();
        this.landMark = in.readString();
        this.middleName = in.readString();
        this.latLng = in.readString();
        this.defaultAddress = in.readByte() != 0;
        this.addressEnable = in.readByte() != 0;
        this.showLatLngTip = in.readByte() != 0;
        this.countryCode = in.readString();
        this.formattedAddress = in.readString();
        this.needRecommend = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base data, then all 39 fields in declaration order. The Parcel constructor
        // reads them back with the same types in the same sequence, so an int written where a
        // string is read would shift every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.consignee);
        dest.writeString(this.mobile);
        dest.writeString(this.tariffType);
        dest.writeString(this.tariff);
        dest.writeString(this.marks);
        dest.writeInt(this.districtId);
        dest.writeString(this.districtName);
        dest.writeString(this.address);
        dest.writeString(this.cityName);
        dest.writeString(this.provinceName);
        dest.writeString(this.zipcode);
        dest.writeString(this.countryName);
        dest.writeInt(this.convenientStoreId);
        dest.writeInt(this.addressId);
        dest.writeString(this.idNumber);
        dest.writeString(this.idNumberOrigin);
        dest.writeInt(this.countryId);
        dest.writeString(this.addressLine2);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeInt(this.cityId);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.isConvenientStoreAddress);
        // Booleans go out as 1 or 0 through writeByte, and the reader's != 0 test turns them back
        // into booleans.
        dest.writeByte(this.convenientStoreEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isDefault);
        dest.writeByte(this.pickupStoreAddress ? (byte) 1 : (byte) 0);
        dest.writeString(this.phone);
        dest.writeByte(this.saudi ? (byte) 1 : (byte) 0);
        dest.writeString(this.email);
        dest.writeInt(this.locationType);
        dest.writeString(this.landMark);
        dest.writeString(this.middleName);
        dest.writeString(this.latLng);
        dest.writeByte(this.defaultAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addressEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showLatLngTip ? (byte) 1 : (byte) 0);
        dest.writeString(this.countryCode);
        dest.writeString(this.formattedAddress);
        // needRecommend is last in both methods, so a new field appended here must also be read
        // after it in the constructor.
        dest.writeByte(this.needRecommend ? (byte) 1 : (byte) 0);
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

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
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

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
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

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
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

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Returns the raw int, unlike isConvenientStoreAddress, which is true only for 1; a stored 2
     * gives 2 here and false there.
     */
    public int getIsConvenientStoreAddress() {
        return isConvenientStoreAddress;
    }

    public void setIsConvenientStoreAddress(int isConvenientStoreAddress) {
        this.isConvenientStoreAddress = isConvenientStoreAddress;
    }

    public boolean isConvenientStoreEnable() {
        return convenientStoreEnable;
    }

    public void setConvenientStoreEnable(boolean convenientStoreEnable) {
        this.convenientStoreEnable = convenientStoreEnable;
    }

    /**
     * Raw int form of the default flag; it is not tied to isDefaultAddress, which reads the
     * separate boolean.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isPickupStoreAddress() {
        return pickupStoreAddress;
    }

    public void setPickupStoreAddress(boolean pickupStoreAddress) {
        this.pickupStoreAddress = pickupStoreAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSaudi() {
        return saudi;
    }

    public void setSaudi(boolean saudi) {
        this.saudi = saudi;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public boolean isAddressEnable() {
        return addressEnable;
    }

    public void setAddressEnable(boolean addressEnable) {
        this.addressEnable = addressEnable;
    }

    public boolean isShowLatLngTip() {
        return showLatLngTip;
    }

    public void setShowLatLngTip(boolean showLatLngTip) {
        this.showLatLngTip = showLatLngTip;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public boolean isNeedRecommend() {
        return needRecommend;
    }

    public void setNeedRecommend(boolean needRecommend) {
        this.needRecommend = needRecommend;
    }

    /**
     * The address is a convenience store (pick-up point) address.
     */
    public boolean isConvenientStoreAddress() {
        // Any value other than exactly 1, such as 0 or 2, gives false.
        return isConvenientStoreAddress == 1;
    }

    /**
     * The address has a map position.
     */
    public boolean hasLatLng() {
        // The null check comes first, so a missing position returns false without a
        // NullPointerException. A string of only spaces still counts as present, since only the
        // empty string is rejected.
        return latLng != null && !latLng.isEmpty();
    }

    /**
     * Android rebuilds addresses through this CREATOR, which hands the parcel to the protected
     * constructor; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
