/*
 * Holds one group-buy tab's id and status and parcels them as two ints. writeToParcel does not
 * call super and the Parcel constructor does not call super(in), so only these two ints travel.
 * GroupListBean rebuilds its tab list through CREATOR.
 */
package com.selritix.jollychic.ui.sale.groupbuy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class GroupTabBean extends BaseParcelableModel{
    private int groupBuyId;
    private int groupStatus;

    public int getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(int groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // groupBuyId must come before groupStatus, as in the constructor. Both are ints, so a swap
        // would go unnoticed and exchange the two values.
        dest.writeInt(this.groupBuyId);
        dest.writeInt(this.groupStatus);
    }

    public GroupTabBean() {
    }

    protected GroupTabBean(Parcel in) {
        this.groupBuyId = in.readInt();
        this.groupStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GroupTabBean> CREATOR = new Parcelable.Creator<GroupTabBean>() {
        @Override
        public GroupTabBean createFromParcel(Parcel source) {
            return new GroupTabBean(source);
        }

        @Override
        public GroupTabBean[] newArray(int size) {
            return new GroupTabBean[size];
        }
    };
}
