/*
 * A goods entry with four extra values: a like flag, a last-view time as a long, a stock-warning
 * number and an on-sale flag. It travels as a Parcelable, with the parent's parcel data first and
 * these four values appended in a fixed int, long, int, int order. writeToParcel and the Parcel
 * constructor must keep that order identical.
 */
package com.selritix.jollychic.data.entity.account.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseBean;

public class HistoryGoodsBean extends GoodsBaseBean {

    private int isLike;

    private long lastViewTime;

    /**
     * store_is_enough
     */
    private int warnStockNum;
    /**
     * is_on_sale
     */
    private int isOnSale;

    public HistoryGoodsBean() {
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

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the parent first keeps the layout aligned with super(in). If any of the four
        // writes below is reordered, the matching read returns the neighbour's bytes instead.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLike);
        dest.writeLong(this.lastViewTime);
        dest.writeInt(this.warnStockNum);
        dest.writeInt(this.isOnSale);
    }

    protected HistoryGoodsBean(Parcel in) {
        super(in);
        this.isLike = in.readInt();
        this.lastViewTime = in.readLong();
        this.warnStockNum = in.readInt();
        this.isOnSale = in.readInt();
    }

    /**
     * Android needs CREATOR to unparcel this type, and it builds each instance through the
     * protected Parcel constructor.
     */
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
}
