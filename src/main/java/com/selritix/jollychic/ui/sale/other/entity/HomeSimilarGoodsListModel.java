/*
 * Holds one page of similar-goods results as GoodsGeneralModel items plus an int last-page flag,
 * and makes it Parcelable on top of the base remote bean. It mirrors the bean variant of the same
 * data but has no AutoCurrency annotation.
 */
package com.selritix.jollychic.ui.sale.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public class HomeSimilarGoodsListModel extends BaseRemoteBean {

    private List<GoodsGeneralModel> goodsList;
    private int isLastPage;

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public HomeSimilarGoodsListModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields, then the list, then the flag. The Parcel constructor must read them in
        // exactly this order, or every later value is misread.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
    }

    protected HomeSimilarGoodsListModel(Parcel in) {
        super(in);
        // The CREATOR must match the element type written by writeTypedList. A null list
        // round-trips as null.
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.isLastPage = in.readInt();
    }

    public static final Parcelable.Creator<HomeSimilarGoodsListModel> CREATOR = new Parcelable.Creator<HomeSimilarGoodsListModel>() {
        @Override
        public HomeSimilarGoodsListModel createFromParcel(Parcel source) {
            return new HomeSimilarGoodsListModel(source);
        }

        @Override
        public HomeSimilarGoodsListModel[] newArray(int size) {
            return new HomeSimilarGoodsListModel[size];
        }
    };
}
