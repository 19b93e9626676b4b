/*
 * Models a remote response that holds a list of group-buy tabs and the current group-buy event. It
 * parcels the base fields first, then the tab list as a typed list, then the current event via
 * writeParcelable. The Parcel constructor reads them back in that order, using
 * GroupTabBean.CREATOR for each tab.
 */
package com.selritix.jollychic.ui.sale.groupbuy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class GroupListBean extends BaseRemoteBean {

    private List<GroupTabBean> groupBuyTabList;

    private CurrentGroupBean currentGroupBuy;

    public List<GroupTabBean> getGroupBuyTabList() {
        return groupBuyTabList;
    }

    public void setGroupBuyTabList(List<GroupTabBean> groupBuyTabList) {
        this.groupBuyTabList = groupBuyTabList;
    }

    public CurrentGroupBean getCurrentGroupBuy() {
        return currentGroupBuy;
    }

    public void setCurrentGroupBuy(CurrentGroupBean currentGroupBuy) {
        this.currentGroupBuy = currentGroupBuy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores no class names, so the reader must name GroupTabBean.CREATOR and
        // every element must be a GroupTabBean.
        dest.writeTypedList(this.groupBuyTabList);
        dest.writeParcelable(this.currentGroupBuy, flags);
    }

    public GroupListBean() {
    }

    protected GroupListBean(Parcel in) {
        super(in);
        // A null tab list was written as a marker and is returned as null here, not as an empty
        // list.
        this.groupBuyTabList = in.createTypedArrayList(GroupTabBean.CREATOR);
        this.currentGroupBuy = in.readParcelable(CurrentGroupBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GroupListBean> CREATOR = new Parcelable.Creator<GroupListBean>() {
        @Override
        public GroupListBean createFromParcel(Parcel source) {
            return new GroupListBean(source);
        }

        @Override
        public GroupListBean[] newArray(int size) {
            return new GroupListBean[size];
        }
    };
}
