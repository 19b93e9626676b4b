/*
 * Describes one flash-sale category tab: an id, a display name, a trace code and a selected flag.
 * Unlike most models here, it implements Parcelable directly instead of going through a base
 * class, so its parcel holds only these four fields, in declaration order. The selected flag is an
 * ordinary mutable field, so setSelected changes it for every holder of the same instance.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One flash-sale category tab (also a goods' tag): its id, the name shown, its trace code and
 * whether the server marks it as the tab to open on.
 */
public class FlashCategoryTabBean implements Parcelable {

    private String id;
    private String name;
    private String traceCode;
    /**
     * The only primitive field, so it is false until it is set or read from a parcel.
     */
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public FlashCategoryTabBean() {
    }

    /**
     * No super call is needed because there is no base class; it reads the three strings and then
     * the flag byte, which matches writeToParcel.
     */
    protected FlashCategoryTabBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.traceCode = in.readString();
        // A byte of 0 gives false and any other value gives true, which is the counterpart of the
        // 1 or 0 written below.
        this.selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.traceCode);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlashCategoryTabBean> CREATOR = new Parcelable.Creator<FlashCategoryTabBean>() {
        @Override
        public FlashCategoryTabBean createFromParcel(Parcel source) {
            return new FlashCategoryTabBean(source);
        }

        @Override
        public FlashCategoryTabBean[] newArray(int size) {
            return new FlashCategoryTabBean[size];
        }
    };
}
