/*
 * Bundles a list of AreaCodeListBean groups with one separate AreaCodeBean named current, and
 * passes both through a Parcel after the parent class's own data. The groups travel as a typed
 * list rebuilt by AreaCodeListBean.CREATOR. current goes through writeParcelable, which stores its
 * class name so that readParcelable can find the creator through the given class loader.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class AllAreaCodeBean extends BaseRemoteBean {

    public static final Parcelable.Creator<AllAreaCodeBean> CREATOR =
            new Parcelable.Creator<AllAreaCodeBean>() {
                @Override
                public AllAreaCodeBean createFromParcel(Parcel source) {
                    return new AllAreaCodeBean(source);
                }

                @Override
                public AllAreaCodeBean[] newArray(int size) {
                    return new AllAreaCodeBean[size];
                }
            };

    private List<AreaCodeListBean> countryCodeList;

    private AreaCodeBean current;

    public List<AreaCodeListBean> getCountryCodeList() {
        return countryCodeList;
    }

    public void setCountryCodeList(List<AreaCodeListBean> countryCodeList) {
        this.countryCodeList = countryCodeList;
    }

    public AreaCodeBean getCurrent() {
        return current;
    }

    public void setCurrent(AreaCodeBean current) {
        this.current = current;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.countryCodeList);
        dest.writeParcelable(this.current, flags);
    }

    public AllAreaCodeBean() {
    }

    /**
     * Must read in write order: parent, list, then current. A current written as null by
     * writeParcelable comes back as null.
     */
    protected AllAreaCodeBean(Parcel in) {
        super(in);
        this.countryCodeList = in.createTypedArrayList(AreaCodeListBean.CREATOR);
        this.current = in.readParcelable(AreaCodeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
