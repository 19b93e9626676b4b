/*
 * Remote response entity carrying one deep link url, made parcelable on top of its base bean.
 * writeToParcel writes the base fields and then deepUrl, and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package com.selritix.jollychic.ui.other.func.deeplink.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Description：深度链接数据实体类
 */
public class DeepLinkBean extends BaseRemoteBean {

    private String deepUrl;

    public DeepLinkBean() {
    }

    public String getDeepUrl() {
        return deepUrl;
    }

    public void setDeepUrl(String deepUrl) {
        this.deepUrl = deepUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deepUrl);
    }


    protected DeepLinkBean(Parcel in) {
        super(in);
        this.deepUrl = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DeepLinkBean> CREATOR = new Parcelable.Creator<DeepLinkBean>() {
        @Override
        public DeepLinkBean createFromParcel(Parcel source) {return new DeepLinkBean(source);}

        @Override
        public DeepLinkBean[] newArray(int size) {return new DeepLinkBean[size];}
    };

}
