/*
 * Carries the text shown on the recommend page as a single string, parcelled after the base bean's
 * fields.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class DisPlayNameBean extends BaseRemoteBean {
    /**
     * Recommend 页面 显示文字
     */
    private String recommendAlias;

    public DisPlayNameBean() {
    }

    /**
     * Parent fields are read first, then recommendAlias, in the same order writeToParcel writes
     * them.
     */
    protected DisPlayNameBean(Parcel in) {
        super(in);
        this.recommendAlias = in.readString();
    }

    /**
     * A null recommendAlias is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.recommendAlias);
    }

    public String getRecommendAlias() {
        return recommendAlias;
    }

    public void setRecommendAlias(String recommendAlias) {
        this.recommendAlias = recommendAlias;
    }

    /**
     * Android's entry point for rebuilding a DisPlayNameBean from a Parcel and for sizing arrays
     * of it.
     */
    public static final Parcelable.Creator<DisPlayNameBean> CREATOR = new Parcelable.Creator<DisPlayNameBean>() {
        @Override
        public DisPlayNameBean createFromParcel(Parcel source) {
            return new DisPlayNameBean(source);
        }

        @Override
        public DisPlayNameBean[] newArray(int size) {
            return new DisPlayNameBean[size];
        }
    };
}
