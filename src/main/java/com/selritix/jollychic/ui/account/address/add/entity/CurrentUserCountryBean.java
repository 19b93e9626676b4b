/*
 * Holds the country found for the current user's address, as a CountryInfoModel, together with a
 * tip message, and passes both as a Parcelable. writeToParcel writes the base fields, then
 * countryInfo, then tips. The Parcel constructor reads them back in exactly that order, and that
 * order is the only contract between the two methods. CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.selritix.jollychic.ui.account.address.add.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.address.country.model.CountryInfoModel;

/**
 * 当前用户地址国家信息实体
 * Entity class -> country information of the current user's address
 */
public class CurrentUserCountryBean extends BaseRemoteBean{

    //当前国家信息
    private CountryInfoModel countryInfo;

    //提示信息
    private String tips;

    public CountryInfoModel getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfoModel countryInfo) {
        this.countryInfo = countryInfo;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // countryInfo is written with its class name, so the Parcel constructor needs
        // CountryInfoModel's class loader to read it back; a null value is written and restored as
        // null.
        dest.writeParcelable(this.countryInfo, flags);
        dest.writeString(this.tips);
    }

    public CurrentUserCountryBean() {
    }

    protected CurrentUserCountryBean(Parcel in) {
        super(in);
        this.countryInfo = in.readParcelable(CountryInfoModel.class.getClassLoader());
        this.tips = in.readString();
    }

    public static final Parcelable.Creator<CurrentUserCountryBean> CREATOR = new Parcelable.Creator<CurrentUserCountryBean>() {
        @Override
        public CurrentUserCountryBean createFromParcel(Parcel source) {
            return new CurrentUserCountryBean(source);
        }

        @Override
        public CurrentUserCountryBean[] newArray(int size) {
            return new CurrentUserCountryBean[size];
        }
    };

}
