/*
 * Describes one country entry: a region id, an ISO code, a name, a numeric phone code and two
 * integer lists, phoneLength and firstNum. It extends BaseParcelableBean, and neither
 * writeToParcel nor the Parcel constructor calls into the parent, so the stream holds only these
 * six values. AreaCodeListBean and AllAreaCodeBean embed it, so its write and read order must stay
 * in step for those containers to unparcel.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeBean extends BaseParcelableBean {

    public static final Parcelable.Creator<AreaCodeBean> CREATOR = new Parcelable.Creator<AreaCodeBean>() {
        @Override
        public AreaCodeBean createFromParcel(Parcel in) {
            return new AreaCodeBean(in);
        }

        @Override
        public AreaCodeBean[] newArray(int size) {
            return new AreaCodeBean[size];
        }
    };

    private int regionId;

    private String isoCode;

    private String countryName;

    /**
     * Stored as an int, so a code such as 44 carries no plus sign and no leading zeros. Any such
     * formatting has to be added where the value is shown.
     */
    private int countryPhoneCode;

    private List<Integer> phoneLength;

    private List<Integer> firstNum;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public List<Integer> getPhoneLength() {
        return phoneLength;
    }

    public void setPhoneLength(List<Integer> phoneLength) {
        this.phoneLength = phoneLength;
    }

    public List<Integer> getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(List<Integer> firstNum) {
        this.firstNum = firstNum;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public AreaCodeBean() {
    }

    /**
     * 国家电话区号
     */
    public int getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public void setCountryPhoneCode(int countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.regionId);
        dest.writeString(this.isoCode);
        dest.writeString(this.countryName);
        dest.writeInt(this.countryPhoneCode);
        // Unlike writeInt, writeList stores each Integer with a type tag, so the reading side
        // needs a target list and a class loader.
        dest.writeList(this.phoneLength);
        dest.writeList(this.firstNum);
    }

    protected AreaCodeBean(Parcel in) {
        this.regionId = in.readInt();
        this.isoCode = in.readString();
        this.countryName = in.readString();
        this.countryPhoneCode = in.readInt();
        // The constructor creates fresh lists before readList fills them, so phoneLength and
        // firstNum are never null after unparceling.
        this.phoneLength = new ArrayList<>();
        in.readList(this.phoneLength, Integer.class.getClassLoader());
        this.firstNum = new ArrayList<>();
        in.readList(this.firstNum, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
