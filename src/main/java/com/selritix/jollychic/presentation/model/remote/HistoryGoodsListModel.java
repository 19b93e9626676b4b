/*
 * Holds one page of browsing-history goods with its page number, last-page flag and total count,
 * and round-trips them through a Parcel. The three ints are written after the parent's state and
 * before the typed list, and the protected constructor reads them in that same sequence. CREATOR
 * exposes that constructor to the framework.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.HistoryGoodsModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * 功能描述：历史商品列表
 */
public class HistoryGoodsListModel extends BaseRemoteModel {

    //当前页数
    private int pageNum;
    //是否是最后一页
    private int isLastPage;
    //总数
    private int total;
    //产品集合
    private ArrayList<HistoryGoodsModel> historyGoodsModelList;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Returns the raw int flag; this class offers no boolean wrapper around it.
     */
    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Typed as ArrayList rather than List, which matches createTypedArrayList in the Parcel
     * constructor, since that call yields an ArrayList.
     */
    public ArrayList<HistoryGoodsModel> getHistoryGoodsModelList() {
        return historyGoodsModelList;
    }

    public void setHistoryGoodsModelList(ArrayList<HistoryGoodsModel> historyGoodsModelList) {
        this.historyGoodsModelList = historyGoodsModelList;
    }

    public HistoryGoodsListModel() {}

    protected HistoryGoodsListModel(Parcel in) {
        super(in);
        pageNum = in.readInt();
        isLastPage = in.readInt();
        total = in.readInt();
        // Gives back null when a null list was written, because writeTypedList marks that case
        // with length -1.
        historyGoodsModelList = in.createTypedArrayList(HistoryGoodsModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pageNum);
        dest.writeInt(isLastPage);
        dest.writeInt(total);
        dest.writeTypedList(historyGoodsModelList);
    }

    public static final Parcelable.Creator<HistoryGoodsListModel> CREATOR = new Parcelable.Creator<HistoryGoodsListModel>() {
        @Override
        public HistoryGoodsListModel createFromParcel(Parcel in) {
            return new HistoryGoodsListModel(in);
        }

        @Override
        public HistoryGoodsListModel[] newArray(int size) {
            return new HistoryGoodsListModel[size];
        }
    };

}
