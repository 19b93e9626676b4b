/*
 * Wraps a remote response holding a list of recommended categories for the goods detail page, each
 * one a GoodsDetailRecommendModel. It parcels the base response state and then that list.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class GoodsDetailRecommendRemoteModel extends BaseRemoteBean {

    public static final Parcelable.Creator<GoodsDetailRecommendRemoteModel> CREATOR = new Parcelable.Creator<GoodsDetailRecommendRemoteModel>() {
        @Override
        public GoodsDetailRecommendRemoteModel createFromParcel(Parcel source) {
            return new GoodsDetailRecommendRemoteModel(source);
        }

        @Override
        public GoodsDetailRecommendRemoteModel[] newArray(int size) {
            return new GoodsDetailRecommendRemoteModel[size];
        }
    };

    /**
     * May be null; element order is kept through parcelling.
     */
    private List<GoodsDetailRecommendModel> categoryList;


    public List<GoodsDetailRecommendModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<GoodsDetailRecommendModel> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.categoryList);
    }

    public GoodsDetailRecommendRemoteModel() {
    }

    /**
     * createTypedArrayList uses GoodsDetailRecommendModel.CREATOR to rebuild each element. It
     * returns null when a null list was written.
     */
    protected GoodsDetailRecommendRemoteModel(Parcel in) {
        super(in);
        this.categoryList = in.createTypedArrayList(GoodsDetailRecommendModel.CREATOR);
    }

}
