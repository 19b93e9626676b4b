/*
 * Carries the hot-search configuration: one default label, a list of newer default labels, and a
 * nested HotWordsConfigBean that holds the hot words themselves. When parceled, the parent's data
 * goes first, then the label, then the nested config as a full Parcelable, then the string list.
 * The Parcel constructor reads them in that same order.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * describe: 热词搜索
 */

public class HotSearchBean extends BaseRemoteBean {
    private String defaultLabel;
    private HotWordsConfigBean hotWordsConfig;
    private List<String> newDefaultLabel;

    public HotSearchBean() {
    }

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public void setDefaultLabel(String defaultLabel) {
        this.defaultLabel = defaultLabel;
    }

    public HotWordsConfigBean getHotWordsConfig() {
        return hotWordsConfig;
    }

    public void setHotWordsConfig(HotWordsConfigBean hotWordsConfig) {
        this.hotWordsConfig = hotWordsConfig;
    }

    public List<String> getNewDefaultLabel() {
        return newDefaultLabel;
    }

    public void setNewDefaultLabel(List<String> newDefaultLabel) {
        this.newDefaultLabel = newDefaultLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.defaultLabel);
        // writeParcelable stores the class name before the object, so the reader needs a class
        // loader that can find HotWordsConfigBean; the constructor passes that class's own loader.
        // A null config is written as null and comes back as null.
        dest.writeParcelable(this.hotWordsConfig, flags);
        dest.writeStringList(this.newDefaultLabel);
    }

    protected HotSearchBean(Parcel in) {
        super(in);
        this.defaultLabel = in.readString();
        this.hotWordsConfig = in.readParcelable(HotWordsConfigBean.class.getClassLoader());
        // Returns a new ArrayList of the strings, or null if a null list was written. This holds
        // even if the original list was another List type.
        this.newDefaultLabel = in.createStringArrayList();
    }

    public static final Parcelable.Creator<HotSearchBean> CREATOR = new Parcelable.Creator<HotSearchBean>() {
        @Override
        public HotSearchBean createFromParcel(Parcel source) {
            return new HotSearchBean(source);
        }

        @Override
        public HotSearchBean[] newArray(int size) {
            return new HotSearchBean[size];
        }
    };
}
