/*
 * Parcelable row bean that adds five fields to what GroupGoodsBean already carries: a time-title
 * flag, a group-buy id, a countdown, a tab status and a goods position. Writing and reading both
 * handle the superclass first and then these five fields in one fixed order. A new field must
 * therefore go into the same position in writeToParcel and in the Parcel constructor.
 */
package com.selritix.jollychic.ui.sale.groupbuy.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyGroupItemBean extends GroupGoodsBean {

    private boolean isTimeTitle;

    private int groupBuyId;

    private long countDown;

    private int groupTabStatus;

    private int goodsPosition;//商品位置

    public boolean isTimeTitle() {
        return isTimeTitle;
    }

    public void setTimeTitle(boolean timeTitle) {
        isTimeTitle = timeTitle;
    }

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

    public int getGroupTabStatus() {
        return groupTabStatus;
    }

    public void setGroupTabStatus(int groupTabStatus) {
        this.groupTabStatus = groupTabStatus;
    }

    public int getGoodsPosition() {
        return goodsPosition;
    }

    public void setGoodsPosition(int goodsPosition) {
        this.goodsPosition = goodsPosition;
    }

    public MyGroupItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is sent as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isTimeTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.groupBuyId);
        dest.writeLong(this.countDown);
        dest.writeInt(this.groupTabStatus);
        dest.writeInt(this.goodsPosition);
    }

    /**
     * Reads must follow exactly the order writeToParcel used, superclass first. One field out of
     * place shifts every value read after it.
     */
    protected MyGroupItemBean(Parcel in) {
        super(in);
        this.isTimeTitle = in.readByte() != 0;
        this.groupBuyId = in.readInt();
        this.countDown = in.readLong();
        this.groupTabStatus = in.readInt();
        this.goodsPosition = in.readInt();
    }

    /**
     * Parcel and typed-list readers use this creator to rebuild instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<MyGroupItemBean> CREATOR = new Parcelable.Creator<MyGroupItemBean>() {
        @Override
        public MyGroupItemBean createFromParcel(Parcel source) {
            return new MyGroupItemBean(source);
        }

        @Override
        public MyGroupItemBean[] newArray(int size) {
            return new MyGroupItemBean[size];
        }
    };
}
