/*
 * A Parcelable holder of a background colour, the first-level menu entries and a parent id. The
 * parcel carries the base class's fields first, then bgColor, navMenuList and parentId. The list
 * goes through writeValue and readValue, which record a type marker, so a null list reads back as
 * null. CREATOR rebuilds instances from a Parcel.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import java.util.List;

/**
 * The first nav menu list the app works with.
 */
public class FirstNavMenuListModel extends BaseRemoteModel {

    private String bgColor;
    private List<FirstNavMenuModel> navMenuList;
    private int parentId;

    public FirstNavMenuListModel() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. Changing one side alone shifts every later
     * read.
     */
    protected FirstNavMenuListModel(Parcel in) {
        super(in);
        this.bgColor = in.readString();
        // readValue returns an untyped Object, hence the unchecked cast. This class's loader is
        // passed for loading the element classes.
        this.navMenuList = (List<FirstNavMenuModel>) in.readValue(getClass().getClassLoader());
        this.parentId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.bgColor);
        dest.writeValue(this.navMenuList);
        dest.writeInt(this.parentId);
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public List<FirstNavMenuModel> getNavMenuList() {
        return navMenuList;
    }

    public void setNavMenuList(List<FirstNavMenuModel> navMenuList) {
        this.navMenuList = navMenuList;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public static final Creator<FirstNavMenuListModel> CREATOR = new Creator<FirstNavMenuListModel>() {
        @Override
        public FirstNavMenuListModel createFromParcel(Parcel source) {
            return new FirstNavMenuListModel(source);
        }

        @Override
        public FirstNavMenuListModel[] newArray(int size) {
            return new FirstNavMenuListModel[size];
        }
    };
}
