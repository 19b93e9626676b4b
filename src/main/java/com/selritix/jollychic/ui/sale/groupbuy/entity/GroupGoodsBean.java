/*
 * Extends the shared goods bean with group-buy figures: a min-price day, sold, stock and
 * reservation counts, a status, a minimum reservation count, a sale id and a reservation status.
 * It parcels the base goods fields first through super, then these eight ints in declaration
 * order. The protected constructor reads them back in that same order. CREATOR is how
 * CurrentGroupBean and MyGroupBean rebuild their goods lists.
 */
package com.selritix.jollychic.ui.sale.groupbuy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseBean;

public class GroupGoodsBean extends GoodsBaseBean {
    //最低价Day
    private int minPriceDay;

    //已售数量
    private int saleNum;

    //库存数量
    private int stockNum;

    //预定数
    private int reservationNum;

    //拼团状态
    private int groupStatus;

    /**
     * Parceled between groupStatus and saleId; its position in both methods must stay the same.
     */
    private int minReservationNum;

    private int saleId;

    private int reservationStatus;

    public int getMinPriceDay() {
        return minPriceDay;
    }

    public void setMinPriceDay(int minPriceDay) {
        this.minPriceDay = minPriceDay;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getReservationNum() {
        return reservationNum;
    }

    public void setReservationNum(int reservationNum) {
        this.reservationNum = reservationNum;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getMinReservationNum() {
        return minReservationNum;
    }

    public void setMinReservationNum(int minReservationNum) {
        this.minReservationNum = minReservationNum;
    }

    public GroupGoodsBean() {
    }

    public int getSaleId() {
        return saleId;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    public int getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(int reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run first, because super(in) in the Parcel constructor reads GoodsBaseBean's fields
        // from the front of the parcel.
        super.writeToParcel(dest, flags);
        // All eight values are ints, so reordering them here without the same change in the
        // constructor raises no error and just mixes up fields. For example, swapping saleNum and
        // stockNum would present stock as the sold count.
        dest.writeInt(this.minPriceDay);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.stockNum);
        dest.writeInt(this.reservationNum);
        dest.writeInt(this.groupStatus);
        dest.writeInt(this.minReservationNum);
        dest.writeInt(this.saleId);
        dest.writeInt(this.reservationStatus);
    }

    protected GroupGoodsBean(Parcel in) {
        // Reads the base goods fields before the group-buy ints, mirroring super.writeToParcel.
        super(in);
        this.minPriceDay = in.readInt();
        this.saleNum = in.readInt();
        this.stockNum = in.readInt();
        this.reservationNum = in.readInt();
        this.groupStatus = in.readInt();
        this.minReservationNum = in.readInt();
        this.saleId = in.readInt();
        this.reservationStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by createTypedArrayList in CurrentGroupBean and MyGroupBean, so its read order governs
     * their goods lists too.
     */
    public static final Parcelable.Creator<GroupGoodsBean> CREATOR = new Parcelable.Creator<GroupGoodsBean>() {
        @Override
        public GroupGoodsBean createFromParcel(Parcel source) {
            return new GroupGoodsBean(source);
        }

        @Override
        public GroupGoodsBean[] newArray(int size) {
            return new GroupGoodsBean[size];
        }
    };
}
