/*
 * Carries search suggestion tips as a plain String array on top of the base remote fields, and
 * supports Parcel round-trips.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The search tips as the server answers it.
 */
public class SearchTipsBean extends BaseRemoteBean {

    private String[] data;

    public SearchTipsBean() {
    }

    protected SearchTipsBean(Parcel in) {
        super(in);
        // createStringArray reads the length that writeStringArray stored and returns null when a
        // null array was written, so data can be null after unparcelling. Single entries can also
        // be null.
        this.data = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(this.data);
    }

    /**
     * The getter hands out the stored array itself, so writing into it changes this bean.
     */
    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public static final Creator<SearchTipsBean> CREATOR = new Creator<SearchTipsBean>() {
        @Override
        public SearchTipsBean createFromParcel(Parcel source) {
            return new SearchTipsBean(source);
        }

        @Override
        public SearchTipsBean[] newArray(int size) {
            return new SearchTipsBean[size];
        }
    };
}
