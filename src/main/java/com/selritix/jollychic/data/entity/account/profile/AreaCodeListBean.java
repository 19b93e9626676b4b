/*
 * Groups AreaCodeBean entries under one firstAlpha string and parcels the pair as a string
 * followed by a typed list. Like AreaCodeBean, it extends BaseParcelableBean and does not call the
 * parent when writing or reading, so the stream holds only these two values.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class AreaCodeListBean extends BaseParcelableBean {

    public static final Parcelable.Creator<AreaCodeListBean> CREATOR = new Parcelable.Creator<AreaCodeListBean>() {
        @Override
        public AreaCodeListBean createFromParcel(Parcel in) {
            return new AreaCodeListBean(in);
        }

        @Override
        public AreaCodeListBean[] newArray(int size) {
            return new AreaCodeListBean[size];
        }
    };

    private String firstAlpha;

    private List<AreaCodeBean> countryList;

    public String getFirstAlpha() {
        return firstAlpha;
    }

    public void setFirstAlpha(String firstAlpha) {
        this.firstAlpha = firstAlpha;
    }

    public List<AreaCodeBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<AreaCodeBean> countryList) {
        this.countryList = countryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstAlpha);
        dest.writeTypedList(this.countryList);
    }

    public AreaCodeListBean() {
    }

    /**
     * createTypedArrayList rebuilds each entry with AreaCodeBean.CREATOR and returns null when the
     * list was written as null.
     */
    protected AreaCodeListBean(Parcel in) {
        this.firstAlpha = in.readString();
        this.countryList = in.createTypedArrayList(AreaCodeBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
