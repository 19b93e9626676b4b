/*
 * Holds one value of a goods-list filter (id, name, parentId, type and a checked flag) and
 * implements Parcelable directly. writeToParcel and the Parcel constructor move the five fields in
 * one order, and CREATOR rebuilds instances through that constructor.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value of a goods list filter (a brand, a size, ...) as the server sends it.
 */
public class SubFilterInfoBean implements Parcelable {

    private int id;
    private String name;
    /**
     * parentId is held only as an int; this class keeps no reference to any other object.
     */
    private int parentId;
    private int type;
    private int checked;

    public SubFilterInfoBean() {
    }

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * 0 means nothing in the parcelled form is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep the order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeInt(this.type);
        dest.writeInt(this.checked);
    }

    /**
     * Four ints and one string are read. The string sits second, between id and parentId, so
     * moving it on only one side would misread every field after it.
     */
    protected SubFilterInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.type = in.readInt();
        this.checked = in.readInt();
    }

    public static final Creator<SubFilterInfoBean> CREATOR = new Creator<SubFilterInfoBean>() {
        @Override
        public SubFilterInfoBean createFromParcel(Parcel source) {
            return new SubFilterInfoBean(source);
        }

        @Override
        public SubFilterInfoBean[] newArray(int size) {
            return new SubFilterInfoBean[size];
        }
    };
}
