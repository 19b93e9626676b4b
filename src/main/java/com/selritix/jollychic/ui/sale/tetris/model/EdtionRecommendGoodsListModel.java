/*
 * Holds one page of recommended goods for a floor: the goods, an image display type, a last-page
 * flag and position info, all Parcelable after the base model's fields. Paging code can read the
 * flag as a boolean through isLastPage or as the raw int.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralModel;

import java.util.List;

/**
 * 首页原生楼层：推荐商品列表
 * Home page native floor：Recommended goods list
 */
public class EdtionRecommendGoodsListModel extends BaseRemoteModel {

    /**
     * Raw int from the server; only the value 1 means last page.
     */
    private int                             isLastPage;//是否是最后一页 1 是
    private int                             imgeShowType;//图片展现形式
    private List<HomeGoodsGeneralModel>     goodsList;//商品列表
    private RecommendPositionInfoModel      recommendPositionInfo;//位置信息

    /**
     * Compares with exactly 1, so 0, 2 or any other value all read as not the last page.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<HomeGoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<HomeGoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public RecommendPositionInfoModel getRecommendPositionInfo() {
        return recommendPositionInfo;
    }

    public void setRecommendPositionInfo(RecommendPositionInfoModel recommendPositionInfo) {
        this.recommendPositionInfo = recommendPositionInfo;
    }

    public EdtionRecommendGoodsListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.imgeShowType);
        // writeTypedList stores a null list as a marker that createTypedArrayList reads back as
        // null.
        dest.writeTypedList(this.goodsList);
        // writeParcelable records the object's class name before its contents, and a null position
        // info is written as null and read back as null.
        dest.writeParcelable(this.recommendPositionInfo, flags);
    }

    protected EdtionRecommendGoodsListModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        this.imgeShowType = in.readInt();
        this.goodsList = in.createTypedArrayList(HomeGoodsGeneralModel.CREATOR);
        // Passes the class loader of RecommendPositionInfoModel so readParcelable can resolve the
        // recorded class name.
        this.recommendPositionInfo = in.readParcelable(RecommendPositionInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EdtionRecommendGoodsListModel> CREATOR = new Parcelable.Creator<EdtionRecommendGoodsListModel>() {
        @Override
        public EdtionRecommendGoodsListModel createFromParcel(Parcel source) {
            return new EdtionRecommendGoodsListModel(source);
        }

        @Override
        public EdtionRecommendGoodsListModel[] newArray(int size) {
            return new EdtionRecommendGoodsListModel[size];
        }
    };
}
