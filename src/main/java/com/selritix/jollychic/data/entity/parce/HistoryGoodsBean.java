/*
 * Adds a like flag and a last-view time to the shared goods fields. Its Parcel layout appends them
 * after the base block, the int first and then the long.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>Description</b>: Goods view history record entity class.<br>
 */
public class HistoryGoodsBean extends GoodsBaseBean {

    //Is like，0：no 1： yes
    private int isLike;

    /**
     * A long parcelled with writeLong, so values beyond int range survive the round trip.
     */
    private long lastViewTime;

    public HistoryGoodsBean() {
    }

    /**
     * Protected, but the CREATOR below can still call it because it sits in the same class.
     * Reading isLike as an int and then lastViewTime as a long must match the writeInt and
     * writeLong pair in writeToParcel.
     */
    protected HistoryGoodsBean(Parcel in) {
        super(in);
        this.isLike         = in.readInt();
        this.lastViewTime   = in.readLong();
    }

    public static final Parcelable.Creator<HistoryGoodsBean> CREATOR = new Parcelable.Creator<HistoryGoodsBean>() {
        @Override
        public HistoryGoodsBean createFromParcel(Parcel source) {
            return new HistoryGoodsBean(source);
        }

        @Override
        public HistoryGoodsBean[] newArray(int size) {
            return new HistoryGoodsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLike);
        dest.writeLong(this.lastViewTime);
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(long lastViewTime) {
        this.lastViewTime = lastViewTime;
    }
}
