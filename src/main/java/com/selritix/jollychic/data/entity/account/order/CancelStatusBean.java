/*
 * Holds a cancel status title and description from the server and passes both through an Android
 * Parcel after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The cancel status as the server answers it.
 */
public class CancelStatusBean extends BaseParcelableBean {

    private String desc;
    private String title;

    public CancelStatusBean() {
    }

    protected CancelStatusBean(Parcel in) {
        super(in);
        // desc is read before title because writeToParcel writes desc first. Both are strings, so
        // a mismatch would not fail; it would silently swap them.
        this.desc = in.readString();
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.desc);
        dest.writeString(this.title);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android finds this field by name when unparcelling; newArray allocates null slots only.
     */
    public static final Creator<CancelStatusBean> CREATOR = new Creator<CancelStatusBean>() {
        @Override
        public CancelStatusBean createFromParcel(Parcel source) {
            return new CancelStatusBean(source);
        }

        @Override
        public CancelStatusBean[] newArray(int size) {
            return new CancelStatusBean[size];
        }
    };
}
