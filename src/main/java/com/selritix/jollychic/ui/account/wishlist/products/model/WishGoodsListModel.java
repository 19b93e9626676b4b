/*
 * Holds a page's paging counters and its WishGoodsModel list, and carries them after
 * BaseRemoteModel's own fields through an Android Parcel. writeToParcel writes pageCount,
 * isLastPage, total and then the list, and the Parcel constructor, reached through CREATOR, reads
 * them in exactly that order. A new field has to go in at the same place in both methods, or every
 * later read shifts.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * One page of the wishlist goods (or of the goods recommended under it), as WishGoodsListMapper
 * fills it from the server's WishGoodsListBean.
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
    private int isLastPage;
    private int total;
    private List<WishGoodsModel> wishGoodsList;

    public WishGoodsListModel() {
    }

    protected WishGoodsListModel(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.total = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, and it
        // builds each element through WishGoodsModel.CREATOR, so that class has to stay Parcelable
        // with a matching CREATOR.
        this.wishGoodsList = in.createTypedArrayList(WishGoodsModel.CREATOR);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /** 1 on the last page. */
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

    public List<WishGoodsModel> getWishGoodsList() {
        return wishGoodsList;
    }

    public void setWishGoodsList(List<WishGoodsModel> wishGoodsList) {
        this.wishGoodsList = wishGoodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, so that super(in) in the Parcel constructor consumes them
        // before this class's own reads begin.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.total);
        dest.writeTypedList(this.wishGoodsList);
    }
}
