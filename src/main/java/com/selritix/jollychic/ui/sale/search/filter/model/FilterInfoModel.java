/*
 * Holds one top-level filter group: the base id, name and type, int flags where 1 means true, and
 * three lists of sub-filter options (the full list, a default subset and the list finally shown)
 * plus a show-all flag. isChecked and isOpened turn the int flags into booleans, while
 * isPriceType, isFastType and isPromoteActivityType classify the group by its type and id. The
 * Parcelable code writes the base fields first, then the subclass fields in one fixed order that
 * the Parcel constructor must read back identically.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description：一级过滤条件信息
 */

public class FilterInfoModel extends BaseFilterInfoModel {

    /**
     * Only 1 counts as opened in isOpened; the default 0 or any other value reads as closed.
     */
    private int opened;
    /**
     * Only 1 counts as checked in isChecked; any other value reads as unchecked.
     */
    private int checked;
    /**
     * Defaults to false and travels through the parcel as a single byte.
     */
    private boolean isShowAll;
    private ArrayList<SubFilterInfoModel> subFilterInfoList;//对应的二级级筛选条件
    private ArrayList<SubFilterInfoModel> defaultFilterList;//默认显示的二级筛选条件
    private ArrayList<SubFilterInfoModel> showFilterList;//最终显示的二级筛选条件

    public FilterInfoModel() {}

    public int getOpened() {
        return opened;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public ArrayList<SubFilterInfoModel> getSubFilterInfoList() {
        return subFilterInfoList;
    }

    public void setSubFilterInfoList(ArrayList<SubFilterInfoModel> subFilterInfoList) {
        this.subFilterInfoList = subFilterInfoList;
    }

    public ArrayList<SubFilterInfoModel> getDefaultFilterList() {
        return defaultFilterList;
    }

    public void setDefaultFilterList(ArrayList<SubFilterInfoModel> defaultFilterList) {
        this.defaultFilterList = defaultFilterList;
    }

    public ArrayList<SubFilterInfoModel> getShowFilterList() {
        return showFilterList;
    }

    public void setShowFilterList(ArrayList<SubFilterInfoModel> showFilterList) {
        this.showFilterList = showFilterList;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    /**
     * 设置二级条件是否全部显示
     */
    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public boolean isChecked() {
        return checked == 1;
    }
    public boolean isOpened() {
        return opened == 1;
    }

    /**
     * The price range among the sort groups (type 0): the one group there with no options to
     * pick, since its bounds are typed in.
     */
    public boolean isPriceType() {
        // A null option list counts the same as an empty one: type 0 with a null list is a price
        // group, while type 0 with one option is not.
        return getType() == 0 && (subFilterInfoList == null || subFilterInfoList.isEmpty());
    }

    /** The fast-delivery (FBJ) group, id 60 as the filter helpers name it. */
    public boolean isFastType() {
        return getId() == 60;
    }

    /** A promotion campaign group, type 3 (0 sort, 1 category, 2 property). */
    public boolean isPromoteActivityType() {
        return getType() == 3;
    }

    /****************************************************************************************************** parcelable ***/

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.opened);
        dest.writeInt(this.checked);
        // writeTypedList writes a marker for a null list and createTypedArrayList returns null for
        // it, so null lists stay null after the round trip.
        dest.writeTypedList(this.subFilterInfoList);
        dest.writeTypedList(this.defaultFilterList);
        dest.writeTypedList(this.showFilterList);
        // Written last as one byte; on reading, any non-zero byte becomes true.
        dest.writeByte(this.isShowAll ? (byte) 1 : (byte) 0);
    }

    protected FilterInfoModel(Parcel in) {
        super(in);
        this.opened = in.readInt();
        this.checked = in.readInt();
        this.subFilterInfoList = in.createTypedArrayList(SubFilterInfoModel.CREATOR);
        this.defaultFilterList = in.createTypedArrayList(SubFilterInfoModel.CREATOR);
        this.showFilterList = in.createTypedArrayList(SubFilterInfoModel.CREATOR);
        this.isShowAll = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FilterInfoModel> CREATOR = new Parcelable.Creator<FilterInfoModel>() {
        @Override
        public FilterInfoModel createFromParcel(Parcel source) {
            return new FilterInfoModel(source);
        }

        @Override
        public FilterInfoModel[] newArray(int size) {
            return new FilterInfoModel[size];
        }
    };

}
