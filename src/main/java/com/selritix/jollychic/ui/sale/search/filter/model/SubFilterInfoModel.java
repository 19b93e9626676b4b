/*
 * Extends the base filter choice with a parent id, a checked flag stored as an int, and a brand id
 * and name. Its parcel carries the base model's fields first through super, then these four.
 * CREATOR rebuilds it as this subclass, not as the base type.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;

/**
 * A second-level filter choice under a main filter; checked holds 1 when it is chosen.
 */
public class SubFilterInfoModel extends BaseFilterInfoModel {

    private int parentId;
    /**
     * Only the value 1 counts as checked in isChecked. Values such as 0, 2 or -1 all read as
     * unchecked.
     */
    private int checked;
    private int brandId;
    private String brandName;

    public SubFilterInfoModel() {
    }

    protected SubFilterInfoModel(Parcel in) {
        // super(in) consumes the base fields first, so these reads start where the base class's
        // write stopped.
        super(in);
        this.parentId = in.readInt();
        this.checked = in.readInt();
        this.brandId = in.readInt();
        this.brandName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first, keeping the layout the constructor above expects.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.parentId);
        dest.writeInt(this.checked);
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * For example, checked 1 gives true and checked 2 gives false.
     */
    public boolean isChecked() {
        return checked == 1;
    }

    public static final Creator<SubFilterInfoModel> CREATOR = new Creator<SubFilterInfoModel>() {
        @Override
        public SubFilterInfoModel createFromParcel(Parcel source) {
            return new SubFilterInfoModel(source);
        }

        @Override
        public SubFilterInfoModel[] newArray(int size) {
            return new SubFilterInfoModel[size];
        }
    };
}
