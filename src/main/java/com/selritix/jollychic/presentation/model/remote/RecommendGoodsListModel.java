/*
 * Carries a page of recommended goods and a last-page flag on the parent remote model and moves
 * them through a Parcel. writeToParcel writes the parent's state, then isLastPage, then the goods
 * list. The protected constructor reads super(in) and the int in that same order, so the flag must
 * stay ahead of the list on both sides.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：推荐商品列表
 */
public class RecommendGoodsListModel extends BaseRemoteModel {

    //是否最后一页
    private int isLastPage;
    private List<GoodsGeneralModel> recommendGoodsList;

    public RecommendGoodsListModel() {
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Named getGoodsList and setGoodsList rather than after the field; both return or store the
     * list itself, without a copy.
     */
    public List<GoodsGeneralModel> getGoodsList() {
        return recommendGoodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    protected RecommendGoodsListModel(Parcel in) {
        super(in);
        // Creates the target list first, because readList adds into an existing list instead of
        // returning a new one.
        recommendGoodsList = new ArrayList<>();
        isLastPage = in.readInt();
        in.readList(recommendGoodsList, RecommendGoodsListModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isLastPage);
        dest.writeTypedList(recommendGoodsList);
    }

    public static final Parcelable.Creator<RecommendGoodsListModel> CREATOR = new Parcelable.Creator<RecommendGoodsListModel>() {
        @Override
        public RecommendGoodsListModel createFromParcel(Parcel source) {
            return new RecommendGoodsListModel(source);
        }

        @Override
        public RecommendGoodsListModel[] newArray(int size) {
            return new RecommendGoodsListModel[size];
        }
    };

}
