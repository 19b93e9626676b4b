/*
 * Carries one page of browsing-history goods together with its page number, last-page value and
 * total, and makes it Parcelable. writeToParcel and the Parcel constructor handle the superclass
 * first and then the same four fields in the same order; a change to one must be made to the
 * other, or every later field is read from the wrong position.
 */
package com.selritix.jollychic.ui.account.history.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class HistoryGoodsListModel extends BaseRemoteModel {
    private int pageNum;
    /**
     * Kept as the int copied from the bean rather than as a boolean.
     */
    private int isLastPage;
    private int total;
    private List<HistoryGoodsModel> historyGoodsModelList;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HistoryGoodsModel> getHistoryGoodsModelList() {
        return historyGoodsModelList;
    }

    public void setHistoryGoodsModelList(List<HistoryGoodsModel> historyGoodsModelList) {
        this.historyGoodsModelList = historyGoodsModelList;
    }

    public HistoryGoodsListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.total);
        // A null list is written as a null marker and read back as null by createTypedArrayList;
        // each element goes through HistoryGoodsModel.writeToParcel.
        dest.writeTypedList(this.historyGoodsModelList);
    }

    protected HistoryGoodsListModel(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.isLastPage = in.readInt();
        this.total = in.readInt();
        this.historyGoodsModelList = in.createTypedArrayList(HistoryGoodsModel.CREATOR);
    }

    public static final Parcelable.Creator<HistoryGoodsListModel> CREATOR = new Parcelable.Creator<HistoryGoodsListModel>() {
        @Override
        public HistoryGoodsListModel createFromParcel(Parcel source) {
            return new HistoryGoodsListModel(source);
        }

        @Override
        public HistoryGoodsListModel[] newArray(int size) {
            return new HistoryGoodsListModel[size];
        }
    };
}
