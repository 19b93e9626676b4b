/*
 * Holds one page of similar-goods results: the goods list and an int last-page flag. It adds both
 * to the Parcel form of the base remote bean. Writing and reading follow the same order: base
 * fields first, then the list, then the flag.
 */
package com.selritix.jollychic.ui.sale.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.List;

@AutoCurrency
public class HomeSimilarGoodsListBean extends BaseRemoteBean {

    private List<GoodsGeneralBean> goodsList;
    /**
     * Kept as an int rather than a boolean; this class only stores and parcels it and gives its
     * values no meaning.
     */
    private int isLastPage;

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public HomeSimilarGoodsListBean() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor calls super(in) first, so the base fields must also be written
        // first here. Any field added to either side must be added to the other in the same
        // position.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
    }

    protected HomeSimilarGoodsListBean(Parcel in) {
        super(in);
        // Uses the element CREATOR that matches writeTypedList on the write side. A list written
        // as null is read back as null, not as an empty list.
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.isLastPage = in.readInt();
    }

    public static final Parcelable.Creator<HomeSimilarGoodsListBean> CREATOR = new Parcelable.Creator<HomeSimilarGoodsListBean>() {
        @Override
        public HomeSimilarGoodsListBean createFromParcel(Parcel source) {
            return new HomeSimilarGoodsListBean(source);
        }

        @Override
        public HomeSimilarGoodsListBean[] newArray(int size) {
            return new HomeSimilarGoodsListBean[size];
        }
    };
}
