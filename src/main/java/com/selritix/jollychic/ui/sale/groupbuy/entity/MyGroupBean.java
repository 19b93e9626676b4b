/*
 * Holds one group-buy event with its goods: an id, a countdown, a status and the goods list. Like
 * CurrentGroupBean, it parcels only its own fields, with no super call on either side, in the
 * order id, countdown, status, goods. Each goods item is rebuilt through GroupGoodsBean.CREATOR.
 */
package com.selritix.jollychic.ui.sale.groupbuy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class MyGroupBean extends BaseParcelableBean {

    //活动id
    private int groupBuyId;

    //倒计时时间
    private long countDown;

    private int groupStatus;

    /**
     * Elements must be GroupGoodsBean instances, since the list is parceled as a typed list and
     * read back with that class's CREATOR.
     */
    private List<GroupGoodsBean> goodsList;

    public int getGroupBuyId() {
        return groupBuyId;
    }

    public void setGroupBuyId(int groupBuyId) {
        this.groupBuyId = groupBuyId;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public List<GroupGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GroupGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public MyGroupBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // countDown is a long between two ints; pairing it with readLong keeps groupStatus and the
        // list aligned.
        dest.writeInt(this.groupBuyId);
        dest.writeLong(this.countDown);
        dest.writeInt(this.groupStatus);
        // A null goodsList is written as a marker and comes back as null, so readers of
        // getGoodsList must still check for null.
        dest.writeTypedList(this.goodsList);
    }

    protected MyGroupBean(Parcel in) {
        this.groupBuyId = in.readInt();
        this.countDown = in.readLong();
        this.groupStatus = in.readInt();
        // The goods are read last because they were written last.
        this.goodsList = in.createTypedArrayList(GroupGoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MyGroupBean> CREATOR = new Parcelable.Creator<MyGroupBean>() {
        @Override
        public MyGroupBean createFromParcel(Parcel source) {
            return new MyGroupBean(source);
        }

        @Override
        public MyGroupBean[] newArray(int size) {
            return new MyGroupBean[size];
        }
    };
}
