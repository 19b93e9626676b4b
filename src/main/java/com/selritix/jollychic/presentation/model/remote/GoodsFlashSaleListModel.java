/*
 * Carries a page of flash-sale goods plus four int flags for the sale's state and paging, and
 * round-trips them through a Parcel. writeToParcel writes the parent's state, then overdue,
 * isStart, countdown and isLastPage, then the typed goods list. The Parcel constructor reads them
 * back in exactly that order, so adding a field means changing both sides together. The list
 * accessors are named getGoodsList and setGoodsList rather than after the field.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.GoodsFlashSaleModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 功能描述：闪购商品列表
 */
public class GoodsFlashSaleListModel extends BaseRemoteModel {

    private int overdue;
    private int isStart;
    private int countdown;
    private int isLastPage;
    /**
     * Shared by getGoodsList and setGoodsList, which return and store the caller's list itself
     * without copying it.
     */
    private List<GoodsFlashSaleModel> goodsFlashSaleModels;

    public GoodsFlashSaleListModel() {
    }

    public GoodsFlashSaleListModel(Parcel in) {
        super(in);
        this.overdue = in.readInt();
        this.isStart = in.readInt();
        this.countdown = in.readInt();
        this.isLastPage = in.readInt();
        goodsFlashSaleModels = in.createTypedArrayList(GoodsFlashSaleModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.overdue);
        dest.writeInt(this.isStart);
        dest.writeInt(this.countdown);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(goodsFlashSaleModels);
    }

    public List<GoodsFlashSaleModel> getGoodsList() {
        return goodsFlashSaleModels;
    }

    public void setGoodsList(List<GoodsFlashSaleModel> goodsFlashSaleModels) {
        this.goodsFlashSaleModels = goodsFlashSaleModels;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    /**
     * Treats only the value 1 as the last page: an isLastPage of 1 gives true, while 0 or any
     * other number, such as 2, gives false.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public static final Parcelable.Creator<GoodsFlashSaleListModel> CREATOR = new Parcelable.Creator<GoodsFlashSaleListModel>() {
        @Override
        public GoodsFlashSaleListModel createFromParcel(Parcel in) {
            return new GoodsFlashSaleListModel(in);
        }

        @Override
        public GoodsFlashSaleListModel[] newArray(int size) {
            return new GoodsFlashSaleListModel[size];
        }
    };

}
