/*
 * Extends the shared goods model with a formatted last-view time, a time-title flag, a stock
 * warning number and an on-sale flag, and carries all four through a Parcel. After the superclass
 * data the parcel order is lastViewTime, isTimeTitle, warnStockNum, isOnSale, which differs from
 * the field declaration order; the constructor must read in exactly the order written.
 */
package com.selritix.jollychic.ui.account.history.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseModel;

public class HistoryGoodsModel extends GoodsBaseModel {
    /**
     * HistoryGoodsMapper never sets this, so mapped items hold false until setIsTimeTitle is
     * called.
     */
    private boolean isTimeTitle;
    private String lastViewTime;
    private int warnStockNum;
    private boolean isOnSale;

    public HistoryGoodsModel() {
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }

    public boolean isTimeTitle() {
        return isTimeTitle;
    }

    public void setIsTimeTitle(boolean timeTitle) {
        isTimeTitle = timeTitle;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public void setOnSale(boolean onSale) {
        isOnSale = onSale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.lastViewTime);
        // Booleans travel as one byte each, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isTimeTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.warnStockNum);
        dest.writeByte(this.isOnSale ? (byte) 1 : (byte) 0);
    }

    protected HistoryGoodsModel(Parcel in) {
        super(in);
        this.lastViewTime = in.readString();
        this.isTimeTitle = in.readByte() != 0;
        this.warnStockNum = in.readInt();
        this.isOnSale = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HistoryGoodsModel> CREATOR = new Parcelable.Creator<HistoryGoodsModel>() {
        @Override
        public HistoryGoodsModel createFromParcel(Parcel source) {
            return new HistoryGoodsModel(source);
        }

        @Override
        public HistoryGoodsModel[] newArray(int size) {
            return new HistoryGoodsModel[size];
        }
    };
}
