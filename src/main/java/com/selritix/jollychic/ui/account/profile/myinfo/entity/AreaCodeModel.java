/*
 * Serves as one row of a country code list, either a first-letter header or a country entry,
 * chosen by type. Country rows carry region id, ISO code, name, dialling code and allowed phone
 * lengths, while header rows carry only firstLetter. The Parcel constructor must read the fields
 * in the exact order writeToParcel writes them.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

public class AreaCodeModel extends BaseParcelableModel {

    public final static int FIRST_LETTER_TYPE = 0;
    public final static int AREA_CODE_TYPE = 1;

    private int regionId;
    private String isoCode;
    private String countryName;
    private int countryPhoneCode;
    /**
     * A list, so that one country can allow several phone number lengths. The setter stores the
     * given list without copying it.
     */
    private List<Integer> phoneLength;
    private String firstLetter;
    /**
     * Defaults to 0, which equals FIRST_LETTER_TYPE, so a model whose type was never set counts as
     * a header.
     */
    private int type;
    /**
     * Among the shown mappers, only GetAreaCodeMapper sets this, for the default area code, and
     * list rows leave it null.
     */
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

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public int getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public void setCountryPhoneCode(int countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    public List<Integer> getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(List<Integer> firstNum) {
        this.firstNum = firstNum;
    }

    public AreaCodeModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.regionId);
        dest.writeString(this.isoCode);
        dest.writeString(this.countryName);
        dest.writeInt(this.countryPhoneCode);
        // A null list writes a -1 size marker, so the constructor reads nothing into its fresh
        // ArrayList and null comes back as an empty list.
        dest.writeList(this.phoneLength);
        dest.writeString(this.firstLetter);
        dest.writeInt(this.type);
        dest.writeList(this.firstNum);
    }

    protected AreaCodeModel(Parcel in) {
        this.regionId = in.readInt();
        this.isoCode = in.readString();
        this.countryName = in.readString();
        this.countryPhoneCode = in.readInt();
        // Created before readList, because readList only adds into an existing list.
        this.phoneLength = new ArrayList<Integer>();
        in.readList(this.phoneLength, Integer.class.getClassLoader());
        this.firstLetter = in.readString();
        this.type = in.readInt();
        this.firstNum = new ArrayList<Integer>();
        in.readList(this.firstNum, Integer.class.getClassLoader());
    }

    /**
     * For example, an AREA_CODE_TYPE row from AreaCodeListMapper returns false. The default model
     * from GetAreaCodeMapper never has its type set, so it returns true.
     */
    public boolean isFirstLetterType() {
        return type == FIRST_LETTER_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AreaCodeModel> CREATOR = new Parcelable.Creator<AreaCodeModel>() {
        @Override
        public AreaCodeModel createFromParcel(Parcel source) {
            return new AreaCodeModel(source);
        }

        @Override
        public AreaCodeModel[] newArray(int size) {
            return new AreaCodeModel[size];
        }
    };
}
