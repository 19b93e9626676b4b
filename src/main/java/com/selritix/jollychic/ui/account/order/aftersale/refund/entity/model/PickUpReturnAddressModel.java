/*
 * Holds a pick-up address as contact fields plus four id-and-name pairs for country, province,
 * city and district. It passes through a Parcel after the base model's fields. The Parcel
 * constructor and writeToParcel must list the same fields in the same order and with the same
 * types, since a Parcel keeps no names. The creator below rebuilds an instance on the receiving
 * side.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The address the courier picks the returned goods up from.
 */
public class PickUpReturnAddressModel extends BaseParcelableModel {

    /**
     * Contact and address text; any of these may be null, which the Parcel string calls carry
     * through.
     */
    private String name;
    private String tel;
    private String address;
    private String notice;
    private String unitNumber;
    private String mainAddress;
    /**
     * Each area has an int id next to its name; an id that was never set reads 0.
     */
    private int countryId;
    private String countryName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int districtId;
    private String districtName;

    public PickUpReturnAddressModel() {
    }

    /**
     * Reads six strings, then four int-and-string pairs from countryId to districtName, after the
     * base fields. Swapping two lines here alone, for example reading countryId before
     * mainAddress, would read each later value from the wrong slot.
     */
    protected PickUpReturnAddressModel(Parcel in) {
        super(in);
        this.name = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.notice = in.readString();
        this.unitNumber = in.readString();
        this.mainAddress = in.readString();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        this.cityId = in.readInt();
        this.cityName = in.readString();
        this.districtId = in.readInt();
        this.districtName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching super(in) at the top of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        dest.writeString(this.notice);
        dest.writeString(this.unitNumber);
        dest.writeString(this.mainAddress);
        // Ints and strings alternate from here, the same as in the reading constructor.
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        dest.writeInt(this.districtId);
        dest.writeString(this.districtName);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getMainAddress() {
        return mainAddress;
    }

    public void setMainAddress(String mainAddress) {
        this.mainAddress = mainAddress;
    }

    /**
     * 0 both when unset and when the Parcel carried 0; the getter does not tell those apart.
     */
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

    /**
     * Rebuilds the model through the protected Parcel constructor; newArray gives the typed array
     * Android needs for arrays of this model.
     */
    public static final Creator<PickUpReturnAddressModel> CREATOR = new Creator<PickUpReturnAddressModel>() {
        @Override
        public PickUpReturnAddressModel createFromParcel(Parcel source) {
            return new PickUpReturnAddressModel(source);
        }

        @Override
        public PickUpReturnAddressModel[] newArray(int size) {
            return new PickUpReturnAddressModel[size];
        }
    };
}
