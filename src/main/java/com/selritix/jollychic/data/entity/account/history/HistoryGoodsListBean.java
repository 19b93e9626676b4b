/*
 * Holds one page of browsing history from the server: total, page number, last-page flag and the
 * goods of the page. It moves through an Android Parcel with the base fields first, three ints
 * next and the goods list last, in the same order on read and write.
 */
package com.selritix.jollychic.data.entity.account.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * One page of the browsing history.
 */
public class HistoryGoodsListBean extends BaseRemoteBean {

    private int total;
    private int pageNum;
    /**
     * An int flag as sent by the server. Nothing here maps it to a boolean, so callers compare its
     * value.
     */
    private int isLastPage;
    private ArrayList<HistoryGoodsBean> goodsList;

    public HistoryGoodsListBean() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<HistoryGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<HistoryGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    protected HistoryGoodsListBean(Parcel in) {
        super(in);
        this.total = in.readInt();
        this.pageNum = in.readInt();
        this.isLastPage = in.readInt();
        // Rebuilds the list with HistoryGoodsBean.CREATOR, so each element must be parcelable that
        // way. A list written as null comes back as null, not as an empty list.
        this.goodsList = in.createTypedArrayList(HistoryGoodsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.isLastPage);
        // Writes each element with its own writeToParcel, and must stay last to match the read
        // order.
        dest.writeTypedList(this.goodsList);
    }

    public static final Parcelable.Creator<HistoryGoodsListBean> CREATOR = new Parcelable.Creator<HistoryGoodsListBean>() {
        @Override
        public HistoryGoodsListBean createFromParcel(Parcel source) {
            return new HistoryGoodsListBean(source);
        }

        @Override
        public HistoryGoodsListBean[] newArray(int size) {
            return new HistoryGoodsListBean[size];
        }
    };
}
