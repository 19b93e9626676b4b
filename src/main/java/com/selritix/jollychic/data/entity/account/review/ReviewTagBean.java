/*
 * Holds one review tag, an id and a name, and lets it travel through an Android Parcel; the Parcel
 * constructor reads back, in the same order, what writeToParcel wrote after the base class's own
 * fields.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The review tag as the server answers it.
 */
public class ReviewTagBean extends BaseParcelableBean {
    private int id;
    private String name;

    public ReviewTagBean() {
    }

    protected ReviewTagBean(Parcel in) {
        // The base class reads its fields first because writeToParcel writes them first; moving
        // this call after the field reads would misplace every value.
        super(in);
        this.id = in.readInt();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<ReviewTagBean> CREATOR = new Creator<ReviewTagBean>() {
        @Override
        public ReviewTagBean createFromParcel(Parcel source) {
            return new ReviewTagBean(source);
        }

        @Override
        public ReviewTagBean[] newArray(int size) {
            return new ReviewTagBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
