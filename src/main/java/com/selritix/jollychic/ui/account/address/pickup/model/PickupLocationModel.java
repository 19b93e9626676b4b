/*
 * Getters and setters plus a Parcel round trip: the first sixteen fields go out in the same order
 * as PickupLocationBean's, then latitude, longitude, distance and the nearest flag. Nothing in
 * this class parses latlng or works out distance or nearness. Those four fields hold whatever a
 * caller sets, and the parcel code only carries them.
 */
package com.selritix.jollychic.ui.account.address.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * A pick-up location as the list and the map show it: the server's fields plus the coordinates
 * parsed from latlng, the distance in metres from the user and whether it is the nearest one.
 */
public class PickupLocationModel extends BaseParcelableModel {

    private int locationId;
    private String locationCode;
    private String locationName;
    private String locationAddress;
    private String businessHours;
    private String contacts;
    private String mobile;
    /**
     * The raw String is kept next to latitude and longitude; nothing here keeps the two in line
     * after either is set.
     */
    private String latlng;
    private int countryId;
    private String countryName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int districtId;
    private String districtName;
    /**
     * Both coordinates default to 0.0, so an unset position reads as 0, 0.
     */
    private double latitude;
    private double longitude;
    /**
     * An int, so a caller holding a fractional distance must round or cut it before setting.
     */
    private int distance;
    /**
     * Defaults to false; nothing here makes sure only one location in a list has it set.
     */
    private boolean isNearest;

    public PickupLocationModel() {
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isNearest() {
        return isNearest;
    }

    public void setNearest(boolean nearest) {
        this.isNearest = nearest;
    }

    /**
     * Reads mirror writeToParcel type for type, and the four extra fields come after the sixteen
     * shared with PickupLocationBean.
     */
    protected PickupLocationModel(Parcel in) {
        super(in);
        this.locationId = in.readInt();
        this.locationCode = in.readString();
        this.locationName = in.readString();
        this.locationAddress = in.readString();
        this.businessHours = in.readString();
        this.contacts = in.readString();
        this.mobile = in.readString();
        this.latlng = in.readString();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        this.cityId = in.readInt();
        this.cityName = in.readString();
        this.districtId = in.readInt();
        this.districtName = in.readString();
        // Each double goes through readDouble at the same point where writeDouble put it.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.distance = in.readInt();
        // A boolean travels as one byte: 1 for true, 0 for false, and any nonzero byte reads back
        // as true.
        this.isNearest = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first because super(in) reads the base part first.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.locationId);
        dest.writeString(this.locationCode);
        dest.writeString(this.locationName);
        dest.writeString(this.locationAddress);
        dest.writeString(this.businessHours);
        dest.writeString(this.contacts);
        dest.writeString(this.mobile);
        dest.writeString(this.latlng);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        dest.writeInt(this.districtId);
        dest.writeString(this.districtName);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.distance);
        // Written last, so it must stay the last value read.
        dest.writeByte(this.isNearest ? (byte) 1 : (byte) 0);
    }

    /**
     * Android rebuilds instances through CREATOR; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<PickupLocationModel> CREATOR = new Parcelable.Creator<PickupLocationModel>() {
        @Override
        public PickupLocationModel createFromParcel(Parcel source) {
            return new PickupLocationModel(source);
        }

        @Override
        public PickupLocationModel[] newArray(int size) {
            return new PickupLocationModel[size];
        }
    };
}
