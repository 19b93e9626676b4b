/*
 * Carries a tab position and a group id to the group-buy container, packed into a Parcel after the
 * base parameters. writeToParcel and the Parcel constructor must keep the same order, because
 * Parcel reads are positional: first the base fields, then tabPos, then groupId. CREATOR rebuilds
 * instances through that constructor.
 */
package com.selritix.jollychic.ui.sale.groupbuy.container.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class GroupContainerNewViewParam extends BaseViewParamsModel {

    private int tabPos;

    private int groupId;

    public int getTabPos() {
        return tabPos;
    }

    public void setTabPos(int tabPos) {
        this.tabPos = tabPos;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public GroupContainerNewViewParam() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) reads them back before the subclass ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tabPos);
        dest.writeInt(this.groupId);
    }

    /**
     * Both values are ints, so swapping these two reads would raise no error and would silently
     * exchange tabPos and groupId.
     */
    protected GroupContainerNewViewParam(Parcel in) {
        super(in);
        this.tabPos = in.readInt();
        this.groupId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GroupContainerNewViewParam> CREATOR = new Parcelable.Creator<GroupContainerNewViewParam>() {
        @Override
        public GroupContainerNewViewParam createFromParcel(Parcel source) {
            return new GroupContainerNewViewParam(source);
        }

        @Override
        public GroupContainerNewViewParam[] newArray(int size) {
            return new GroupContainerNewViewParam[size];
        }
    };
}
