/*
 * Holds one group-buy event as received: its id, a countdown, total reservation, sale and stock
 * counts, a name list, a last-page flag and the event's goods. It round-trips through a Parcel
 * field by field. writeToParcel writes no base-class fields and the Parcel constructor does not
 * call super(in), so both start at groupBuyId. Nested goods are rebuilt through
 * GroupGoodsBean.CREATOR.
 */
package com.selritix.jollychic.ui.sale.groupbuy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class CurrentGroupBean extends BaseParcelableBean {

    //活动id
    private int groupBuyId;

    //倒计时时间
    private long countDown;

    private int totalReservationNum;

    private int totalSaleNum;

    private int totalStockNum;

    /**
     * A null list survives parceling as null, because writeStringList marks it and
     * createStringArrayList returns null for that mark.
     */
    private List<String> nameList;

    /**
     * 是否最后一页
     */
    private int isLastPage;

    /**
     * Elements must be GroupGoodsBean instances, since they are parceled as a typed list without
     * class names.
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

    public int getTotalReservationNum() {
        return totalReservationNum;
    }

    public void setTotalReservationNum(int totalReservationNum) {
        this.totalReservationNum = totalReservationNum;
    }

    public int getTotalSaleNum() {
        return totalSaleNum;
    }

    public void setTotalSaleNum(int totalSaleNum) {
        this.totalSaleNum = totalSaleNum;
    }

    public int getTotalStockNum() {
        return totalStockNum;
    }

    public void setTotalStockNum(int totalStockNum) {
        this.totalStockNum = totalStockNum;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<GroupGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GroupGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor. countDown is a long,
        // so writeLong must pair with readLong; otherwise every later field shifts.
        dest.writeInt(this.groupBuyId);
        dest.writeLong(this.countDown);
        dest.writeInt(this.totalReservationNum);
        dest.writeInt(this.totalSaleNum);
        dest.writeInt(this.totalStockNum);
        dest.writeStringList(this.nameList);
        dest.writeInt(this.isLastPage);
        // A null goodsList is written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.goodsList);
    }

    public CurrentGroupBean() {
    }

    protected CurrentGroupBean(Parcel in) {
        // Reads start at the first position because no base fields were written; adding super(in)
        // here without a matching super.writeToParcel would misalign every field.
        this.groupBuyId = in.readInt();
        this.countDown = in.readLong();
        this.totalReservationNum = in.readInt();
        this.totalSaleNum = in.readInt();
        this.totalStockNum = in.readInt();
        this.nameList = in.createStringArrayList();
        this.isLastPage = in.readInt();
        // Each element is rebuilt by GroupGoodsBean.CREATOR, which also reads that class's base
        // goods fields.
        this.goodsList = in.createTypedArrayList(GroupGoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CurrentGroupBean> CREATOR = new Parcelable.Creator<CurrentGroupBean>() {
        @Override
        public CurrentGroupBean createFromParcel(Parcel source) {
            return new CurrentGroupBean(source);
        }

        @Override
        public CurrentGroupBean[] newArray(int size) {
            return new CurrentGroupBean[size];
        }
    };
}
