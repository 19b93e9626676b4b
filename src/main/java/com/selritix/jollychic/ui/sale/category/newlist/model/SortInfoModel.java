/*
 * Describes one sort option: its label, a sort ID, two resource IDs for the selected and
 * unselected look, and whether it is currently selected. The selection flag is plain mutable state
 * that callers change through setSelected. The object is Parcelable, and writeToParcel and the
 * Parcel constructor share one field order.
 */
package com.selritix.jollychic.ui.sale.category.newlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <p/>Responsible for: 排列信息
 *
 */
public class SortInfoModel extends BaseParcelableModel {

    /**
     * 排序名称
     */
    private String sortName;

    /**
     * 资源id-选中
     */
    private int selectedResId;

    /**
     * 资源id-未选中
     */
    private int unselectedResId;

    /**
     * 是否选中
     * true -- 选中
     * false -- 未选中
     */
    private boolean isSelected;

    /**
     * 排列ID
     */
    private int sortId;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public int getSelectedResId() {
        return selectedResId;
    }

    public void setSelectedResId(int selectedResId) {
        this.selectedResId = selectedResId;
    }

    public int getUnselectedResId() {
        return unselectedResId;
    }

    public void setUnselectedResId(int unselectedResId) {
        this.unselectedResId = unselectedResId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public SortInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: a string, two ints, a byte, then an
        // int. A null sortName is written and read back as null.
        dest.writeString(this.sortName);
        dest.writeInt(this.selectedResId);
        dest.writeInt(this.unselectedResId);
        // The flag goes over as a single byte, 1 or 0, and the constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortId);
    }

    protected SortInfoModel(Parcel in) {
        this.sortName = in.readString();
        this.selectedResId = in.readInt();
        this.unselectedResId = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.sortId = in.readInt();
    }

    public static final Parcelable.Creator<SortInfoModel> CREATOR = new Parcelable.Creator<SortInfoModel>() {
        @Override
        public SortInfoModel createFromParcel(Parcel source) {
            return new SortInfoModel(source);
        }

        @Override
        public SortInfoModel[] newArray(int size) {
            return new SortInfoModel[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
