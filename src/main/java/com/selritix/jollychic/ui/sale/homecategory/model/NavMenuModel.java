/*
 * Holds one navigation menu entry, with its display name, isAll value, content code, jump target
 * type, deep link and the child entries under it, and passes the whole tree through a Parcel.
 * Children are written and read as a typed list through ChildNavMenuModel.CREATOR, so
 * writeToParcel and the Parcel constructor must match field for field.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class NavMenuModel extends BaseParcelableModel {

    private int id;
    //名称
    private String showName;
    private int isAll;
    private String contentCode;
    private List<ChildNavMenuModel> childNavMenuList;
    //跳转类型
    private int targetType;
    //深度链接
    private String deeplink;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public List<ChildNavMenuModel> getChildNavMenuList() {
        return childNavMenuList;
    }

    public void setChildNavMenuList(List<ChildNavMenuModel> childNavMenuList) {
        this.childNavMenuList = childNavMenuList;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public NavMenuModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven values go out in a fixed order, with the child list in the fifth slot; a null
        // child list is written as a marker and read back as null.
        dest.writeInt(this.id);
        dest.writeString(this.showName);
        dest.writeInt(this.isAll);
        dest.writeString(this.contentCode);
        dest.writeTypedList(this.childNavMenuList);
        dest.writeInt(this.targetType);
        dest.writeString(this.deeplink);
    }

    protected NavMenuModel(Parcel in) {
        // Reads in the same order as writeToParcel; createTypedArrayList calls ChildNavMenuModel's
        // constructor once for each written child, so a menu with three children rebuilds three
        // new child objects.
        this.id = in.readInt();
        this.showName = in.readString();
        this.isAll = in.readInt();
        this.contentCode = in.readString();
        this.childNavMenuList = in.createTypedArrayList(ChildNavMenuModel.CREATOR);
        this.targetType = in.readInt();
        this.deeplink = in.readString();
    }

    /**
     * createFromParcel hands the source to the protected constructor; newArray gives a null-filled
     * array of the requested size.
     */
    public static final Parcelable.Creator<NavMenuModel> CREATOR = new Parcelable.Creator<NavMenuModel>() {
        @Override
        public NavMenuModel createFromParcel(Parcel source) {
            return new NavMenuModel(source);
        }

        @Override
        public NavMenuModel[] newArray(int size) {
            return new NavMenuModel[size];
        }
    };
}
