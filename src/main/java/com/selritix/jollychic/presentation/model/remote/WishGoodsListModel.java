/*
 * Holds one page of wish-list goods together with its paging counters, and moves it through an
 * Android Parcel after the base remote model's fields. The three ints are written and read in the
 * same order, and the typed list comes last on both sides.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.WishGoodsModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 收藏列表
 */

public class WishGoodsListModel extends BaseRemoteModel {

    public static final Parcelable.Creator<WishGoodsListModel> CREATOR = new Parcelable.Creator<WishGoodsListModel>() {
        @Override
        public WishGoodsListModel createFromParcel(Parcel source) {
            return new WishGoodsListModel(source);
        }

        @Override
        public WishGoodsListModel[] newArray(int size) {
            return new WishGoodsListModel[size];
        }
    };

    private int pageCount;
    /**
     * Stored as an int flag rather than a boolean and parceled with writeInt, like the counters
     * beside it.
     */
    private int isLastPage;
    private int total;
    private List<WishGoodsModel> wishGoodsModelList;

    public WishGoodsListModel() {
    }

    /**
     * Order must mirror writeToParcel: base fields, pageCount, isLastPage, total, then the list. A
     * list written as null is read back as null.
     */
    protected WishGoodsListModel(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.total = in.readInt();
        this.wishGoodsModelList = in.createTypedArrayList(WishGoodsModel.CREATOR);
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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * The accessor names drop the "Model" part of the field name, but they read and replace the
     * same list reference.
     */
    public List<WishGoodsModel> getWishGoodsList() {
        return wishGoodsModelList;
    }

    public void setWishGoodsList(List<WishGoodsModel> wishGoodsModelList) {
        this.wishGoodsModelList = wishGoodsModelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.total);
        // The list goes last, so the fixed-size ints before it can be read back without knowing
        // the list length.
        dest.writeTypedList(this.wishGoodsModelList);
    }
}
