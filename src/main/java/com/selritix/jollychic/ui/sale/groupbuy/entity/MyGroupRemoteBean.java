/*
 * Response bean that adds a list of group-buy entries and an isLastPage int to the fields of
 * BaseRemoteBean. For parcelling, the base fields go first, then the list as a typed list, then
 * the int. The Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.groupbuy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class MyGroupRemoteBean extends BaseRemoteBean {

    private List<MyGroupBean> groupBuyList;

    private int isLastPage;

    public List<MyGroupBean> getGroupBuyList() {
        return groupBuyList;
    }

    public void setGroupBuyList(List<MyGroupBean> groupBuyList) {
        this.groupBuyList = groupBuyList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public MyGroupRemoteBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList marks a null list so that createTypedArrayList returns null on the
        // reading side. A null list therefore stays null after the round trip rather than turning
        // empty.
        dest.writeTypedList(this.groupBuyList);
        dest.writeInt(this.isLastPage);
    }

    protected MyGroupRemoteBean(Parcel in) {
        super(in);
        // Each element is rebuilt through MyGroupBean.CREATOR, so MyGroupBean's own write and read
        // order must match.
        this.groupBuyList = in.createTypedArrayList(MyGroupBean.CREATOR);
        this.isLastPage = in.readInt();
    }

    public static final Parcelable.Creator<MyGroupRemoteBean> CREATOR = new Parcelable.Creator<MyGroupRemoteBean>() {
        @Override
        public MyGroupRemoteBean createFromParcel(Parcel source) {
            return new MyGroupRemoteBean(source);
        }

        @Override
        public MyGroupRemoteBean[] newArray(int size) {
            return new MyGroupRemoteBean[size];
        }
    };
}
