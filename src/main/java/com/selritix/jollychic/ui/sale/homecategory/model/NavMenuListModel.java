/*
 * Holds a list of navigation menus with the id of their parent menu and an int flag, and carries
 * them through a Parcel after the base class's own values; the write and read sides must stay in
 * the same order.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class NavMenuListModel extends BaseRemoteModel {

    private List<NavMenuModel> navMenuList;
    private int parentId;// 一级导航的Id
    private int isSecondNavSuctionTop;

    public NavMenuListModel() {

    }

    public List<NavMenuModel> getNavMenuList() {
        return navMenuList;
    }

    public void setNavMenuList(List<NavMenuModel> navMenuList) {
        this.navMenuList = navMenuList;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getParentId() {
        return parentId;
    }

    public int getIsSecondNavSuctionTop() {
        return isSecondNavSuctionTop;
    }

    public void setIsSecondNavSuctionTop(int isSecondNavSuctionTop) {
        this.isSecondNavSuctionTop = isSecondNavSuctionTop;
    }

    /**
     * Only the stored value 1 counts as true; 0, 2 or any other value gives false.
     */
    public boolean isSecondNavSuctionTop(){
        return isSecondNavSuctionTop == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first and super(in) reads first, so both sides line up; a null
        // navMenuList is written as a marker and comes back as null, not as an empty list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.navMenuList);
        dest.writeInt(this.parentId);
        dest.writeInt(this.isSecondNavSuctionTop);
    }

    protected NavMenuListModel(Parcel in) {
        super(in);
        this.navMenuList = in.createTypedArrayList(NavMenuModel.CREATOR);
        this.parentId = in.readInt();
        this.isSecondNavSuctionTop = in.readInt();
    }

    public static final Parcelable.Creator<NavMenuListModel> CREATOR = new Parcelable.Creator<NavMenuListModel>() {
        @Override
        public NavMenuListModel createFromParcel(Parcel source) {
            return new NavMenuListModel(source);
        }

        @Override
        public NavMenuListModel[] newArray(int size) {
            return new NavMenuListModel[size];
        }
    };
}
