/*
 * Carries a telephone number, its country phone code, a list of phone number lengths and a
 * display-module value, and passes them as a Parcelable. The fields are written in the order
 * showModule, telephone, phoneLength, countryPhoneCode, which differs from their declaration
 * order. The Parcel constructor reads them back in that same order, so both methods must change
 * together.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

public class ShowAuthTelBean extends BaseRemoteBean {

    // 电话号码
    private String telephone;
    // 号码长度
    private List<Integer> phoneLength;
    // 电话所带的区域号码
    private String countryPhoneCode;
    // 显示模块
    private int showModule;

    public int getShowModule() {
        return showModule;
    }

    public void setShowModule(int showModule) {
        this.showModule = showModule;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public List<Integer> getPhoneLength() {
        return phoneLength;
    }

    public void setPhoneLength(List<Integer> phoneLength) {
        this.phoneLength = phoneLength;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public void setCountryPhoneCode(String countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.showModule);
        dest.writeString(this.telephone);
        // writeList tags each element with its type, which is why the reader passes the Integer
        // class loader.
        dest.writeList(this.phoneLength);
        dest.writeString(this.countryPhoneCode);
    }

    public ShowAuthTelBean() {
    }

    protected ShowAuthTelBean(Parcel in) {
        this.showModule = in.readInt();
        this.telephone = in.readString();
        // The list is created before readList fills it, so phoneLength is never null after
        // unparceling.
        this.phoneLength = new ArrayList<Integer>();
        in.readList(this.phoneLength, Integer.class.getClassLoader());
        this.countryPhoneCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this static field up by name when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<ShowAuthTelBean> CREATOR = new Parcelable.Creator<ShowAuthTelBean>() {
        @Override
        public ShowAuthTelBean createFromParcel(Parcel source) {
            return new ShowAuthTelBean(source);
        }

        @Override
        public ShowAuthTelBean[] newArray(int size) {
            return new ShowAuthTelBean[size];
        }
    };
}
