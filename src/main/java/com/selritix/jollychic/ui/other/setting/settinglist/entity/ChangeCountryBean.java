/*
 * Carries the country picked during a country switch as a parcelable bean, built on top of
 * BaseRemoteBean's fields. Writing goes through the parent first and then the single country
 * field. The Parcel constructor reads in that same order, so the creator can rebuild an instance
 * from a Parcel.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.address.country.model.CountryInfoModel;

/**
 * <pre>
 * 类    名：切换国家信息实体
 * </pre>
 */
public class ChangeCountryBean extends BaseRemoteBean {

    /**
     * 国家信息
     */
    private CountryInfoModel countryInfo;


    public CountryInfoModel getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfoModel countryInfo) {
        this.countryInfo = countryInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The country has to follow the parent's fields because the Parcel constructor reads it
        // from that position. A null country is written, and read back, as null.
        dest.writeParcelable(this.countryInfo, flags);
    }

    public ChangeCountryBean() {
    }

    protected ChangeCountryBean(Parcel in) {
        super(in);
        // The model's class loader is passed so the nested parcelable type can be resolved while
        // unmarshalling.
        this.countryInfo = in.readParcelable(CountryInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChangeCountryBean> CREATOR = new Parcelable.Creator<ChangeCountryBean>() {
        @Override
        public ChangeCountryBean createFromParcel(Parcel source) {
            return new ChangeCountryBean(source);
        }

        @Override
        public ChangeCountryBean[] newArray(int size) {
            return new ChangeCountryBean[size];
        }
    };
}
