/*
 * Bundles a CurrentGroupBean with three ints, maxY, a group-buy id and a status, as view
 * parameters that survive a Parcel round trip. Base fields are written first, then the nested bean
 * via writeParcelable, then the ints. The protected constructor reads them in the same order.
 */
package com.selritix.jollychic.ui.sale.groupbuy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class GroupGoodsViewParams extends BaseViewParamsModel {
    private CurrentGroupBean currentGroupBean;
    private int maxY;
    private int groupBuyId;
    private int groupStatus;

    public GroupGoodsViewParams() {
    }

    public CurrentGroupBean getCurrentGroupBean() {
        return currentGroupBean;
    }

    public void setCurrentGroupBean(CurrentGroupBean currentGroupBean) {
        this.currentGroupBean = currentGroupBean;
    }

    public int getMaxY() {
        return maxY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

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
        super.writeToParcel(dest, flags);
        // writeParcelable records the bean's class name before its fields and accepts null, so a
        // missing currentGroupBean reads back as null.
        dest.writeParcelable(this.currentGroupBean, flags);
        dest.writeInt(this.maxY);
        dest.writeInt(this.groupBuyId);
        dest.writeInt(this.groupStatus);
    }

    protected GroupGoodsViewParams(Parcel in) {
        super(in);
        // The class loader given here is used to resolve the recorded class name and find
        // CurrentGroupBean's CREATOR.
        this.currentGroupBean = in.readParcelable(CurrentGroupBean.class.getClassLoader());
        // These three ints must be read in the order they were written: maxY, groupBuyId, then
        // groupStatus.
        this.maxY = in.readInt();
        this.groupBuyId = in.readInt();
        this.groupStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GroupGoodsViewParams> CREATOR = new Parcelable.Creator<GroupGoodsViewParams>() {
        @Override
        public GroupGoodsViewParams createFromParcel(Parcel source) {
            return new GroupGoodsViewParams(source);
        }

        @Override
        public GroupGoodsViewParams[] newArray(int size) {
            return new GroupGoodsViewParams[size];
        }
    };
}
