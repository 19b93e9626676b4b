/*
 * Holds one ad slot from a remote response: an image URL, a title, an ad code, a link URL and a
 * module code. It can be flattened into an Android Parcel and rebuilt from one. writeToParcel lets
 * the parent bean write its own data first and then writes the five strings. The protected Parcel
 * constructor reads them back in the same order, and CREATOR is the hook the framework calls to
 * run that constructor.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * describe: advertising space data(广告位数据)
 */

public class AdInfoBean extends BaseRemoteBean {
    private String imgUrl;
    private String title;
    private String adCode;
    private String adUrl;
    private String moduleCode;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    /**
     * Builds an empty bean; all five strings stay null until their setters are called.
     */
    public AdInfoBean() {
    }

    /**
     * A Parcel carries no field names, so values are matched only by position. The write order
     * here must equal the read order in the Parcel constructor. Swapping two of these strings
     * would silently swap their values on read. A null string is written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
        dest.writeString(this.adCode);
        dest.writeString(this.adUrl);
        dest.writeString(this.moduleCode);
    }

    /**
     * super(in) consumes the parent's data first, so the next read starts exactly at imgUrl.
     */
    protected AdInfoBean(Parcel in) {
        super(in);
        this.imgUrl = in.readString();
        this.title = in.readString();
        this.adCode = in.readString();
        this.adUrl = in.readString();
        this.moduleCode = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR field; newArray returns an array whose slots are
     * all null.
     */
    public static final Parcelable.Creator<AdInfoBean> CREATOR = new Parcelable.Creator<AdInfoBean>() {
        @Override
        public AdInfoBean createFromParcel(Parcel source) {
            return new AdInfoBean(source);
        }

        @Override
        public AdInfoBean[] newArray(int size) {
            return new AdInfoBean[size];
        }
    };
}
