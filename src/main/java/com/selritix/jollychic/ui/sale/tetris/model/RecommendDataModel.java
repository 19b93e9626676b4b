/*
 * Wraps one item of a recommendation list: a type code, a goods id, a goods model and a
 * similar-topics bean. Identity for equals and hashCode rests on goodsId alone, so collections
 * treat items with the same id as one item. Parcel writes and reads share one field order.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralModel;
import com.selritix.jollychic.ui.sale.tetris.entity.SimilarTopicsGoodsBean;

/**
 * This class is the layer of the data adapter of recommend goods item
 * 推荐数据model
 */

public class RecommendDataModel extends BaseParcelableModel {

    private int itemType;
    private int goodsId;
    private HomeGoodsGeneralModel goodsModel;
    private SimilarTopicsGoodsBean topicsGoodsBean;

    public HomeGoodsGeneralModel getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(HomeGoodsGeneralModel goodsModel) {
        this.goodsModel = goodsModel;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public SimilarTopicsGoodsBean getTopicsGoodsBean() {
        return topicsGoodsBean;
    }

    public void setTopicsGoodsBean(SimilarTopicsGoodsBean topicsGoodsBean) {
        this.topicsGoodsBean = topicsGoodsBean;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public RecommendDataModel() {
    }

    /**
     * Compares only goodsId. Two items with goodsId 7 but different itemType values are equal, so
     * a HashSet keeps just one of them, and contains or indexOf on a list finds either one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecommendDataModel that = (RecommendDataModel) o;

        return goodsId == that.goodsId;
    }

    /**
     * Returns goodsId itself, keeping hashCode consistent with equals. Items never given an id all
     * share hash 0 and are all equal to one another.
     */
    @Override
    public int hashCode() {
        return goodsId;
    }

    /**
     * Order here is goodsModel, itemType, topicsGoodsBean, goodsId, and it must match the Parcel
     * constructor. Either parcelable field may be null; writeParcelable records that, so the
     * reading side gets null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.goodsModel, flags);
        dest.writeInt(this.itemType);
        dest.writeParcelable(this.topicsGoodsBean, flags);
        dest.writeInt(this.goodsId);
    }

    protected RecommendDataModel(Parcel in) {
        this.goodsModel = in.readParcelable(HomeGoodsGeneralModel.class.getClassLoader());
        this.itemType = in.readInt();
        this.topicsGoodsBean = in.readParcelable(SimilarTopicsGoodsBean.class.getClassLoader());
        this.goodsId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RecommendDataModel> CREATOR = new Parcelable.Creator<RecommendDataModel>() {
        @Override
        public RecommendDataModel createFromParcel(Parcel source) {
            return new RecommendDataModel(source);
        }

        @Override
        public RecommendDataModel[] newArray(int size) {
            return new RecommendDataModel[size];
        }
    };
}
