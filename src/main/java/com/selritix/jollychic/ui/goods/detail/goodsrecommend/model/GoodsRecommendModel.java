/*
 * Holds a server reply of recommended goods grouped into nested lists, plus an image display type.
 * It moves through a Parcel with the base model fields written first.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendModel extends BaseRemoteModel {

    private List<List<GoodsGeneralModel>> goods;
    private int imageShowType;

    public List<List<GoodsGeneralModel>> getGoods() {
        return goods;
    }

    public void setGoods(List<List<GoodsGeneralModel>> goods) {
        this.goods = goods;
    }

    public int getImageShowType() {
        return imageShowType;
    }

    public void setImageShowType(int imageShowType) {
        this.imageShowType = imageShowType;
    }

    /**
     * No-argument constructor, which leaves goods null and imageShowType 0 until the setters run.
     */
    public GoodsRecommendModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.goods);
        // Written after goods so that the reading constructor takes it after the list; keep both
        // orders in step.
        dest.writeInt(this.imageShowType);
    }

    public GoodsRecommendModel(Parcel in) {
        super(in);
        // readList appends into the list it is given, so a fresh empty list is created first.
        // Elements are restored with the class loader of List.
        this.goods = new ArrayList<>();
        in.readList(this.goods, List.class.getClassLoader());
        this.imageShowType = in.readInt();
    }

    public static final Parcelable.Creator<GoodsRecommendModel> CREATOR = new Parcelable.Creator<GoodsRecommendModel>() {
        @Override
        public GoodsRecommendModel createFromParcel(Parcel source) {
            return new GoodsRecommendModel(source);
        }

        @Override
        public GoodsRecommendModel[] newArray(int size) {
            return new GoodsRecommendModel[size];
        }
    };
}
