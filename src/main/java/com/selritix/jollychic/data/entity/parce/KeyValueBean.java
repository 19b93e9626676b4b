/*
 * A key and value pair of strings that can travel through a Parcel; writeToParcel puts the key
 * then the value and the Parcel constructor reads them back in that order, and either one may be
 * null.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.data.entity.parce.base.BaseParcelableBean;

/**
 * A name and value pair.
 */
public class KeyValueBean extends BaseParcelableBean {

    private String key;
    private String value;

    public KeyValueBean() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Neither this constructor nor writeToParcel calls the base class, so the Parcel holds just
     * the two strings; reading them swapped would exchange key and value.
     */
    protected KeyValueBean(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<KeyValueBean> CREATOR = new Parcelable.Creator<KeyValueBean>() {
        @Override
        public KeyValueBean createFromParcel(Parcel source) {
            return new KeyValueBean(source);
        }

        @Override
        public KeyValueBean[] newArray(int size) {
            return new KeyValueBean[size];
        }
    };
}
