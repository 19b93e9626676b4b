package com.selritix.jollychic.ui.sale.flashsale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One category tab of the flash sale: its id, shown name and the trace code its goods list
 * reports.
 */
public class FlashCategoryTabBean implements Parcelable {

    private String id;
    private String name;
    private String traceCode;

    public FlashCategoryTabBean() {
    }

    protected FlashCategoryTabBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        traceCode = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(traceCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlashCategoryTabBean> CREATOR = new Creator<FlashCategoryTabBean>() {
        @Override
        public FlashCategoryTabBean createFromParcel(Parcel in) {
            return new FlashCategoryTabBean(in);
        }

        @Override
        public FlashCategoryTabBean[] newArray(int size) {
            return new FlashCategoryTabBean[size];
        }
    };
}
