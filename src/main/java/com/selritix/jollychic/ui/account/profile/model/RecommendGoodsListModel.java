/*
 * Holds one page of recommended goods: GoodsGeneralModel items, an int last-page marker and an int
 * image show type, on top of BaseRemoteModel state. RecommendGoodsListMapper fills it. For
 * parceling it writes base state, isLastPage, the goods list and imgeShowType in that order, and
 * the Parcel constructor reads them back the same way.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public class RecommendGoodsListModel extends BaseRemoteModel {
    public static final Parcelable.Creator<RecommendGoodsListModel> CREATOR = new Parcelable.Creator<RecommendGoodsListModel>() {
        @Override
        public RecommendGoodsListModel createFromParcel(Parcel source) {
            return new RecommendGoodsListModel( source );
        }

        @Override
        public RecommendGoodsListModel[] newArray(int size) {
            return new RecommendGoodsListModel[size];
        }
    };
    /**
     * Kept as the server's int. No meaning is given to its values here.
     */
    private int isLastPage;
    private List<GoodsGeneralModel> recommendGoodsList;//商品数组
    private int imgeShowType;

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * The getter and setter are named goodsList while the field is recommendGoodsList; both refer
     * to the same list.
     */
    public List<GoodsGeneralModel> getGoodsList() {
        return recommendGoodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType( int imgeShowType ) {
        this.imgeShowType = imgeShowType;
    }

    public RecommendGoodsListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        // writeTypedList accepts any List, but the reader uses createTypedArrayList. After a round
        // trip the list is therefore an ArrayList, or null if null was written.
        dest.writeTypedList( this.recommendGoodsList );
        dest.writeInt( this.imgeShowType );
    }

    protected RecommendGoodsListModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        // GoodsGeneralModel.CREATOR rebuilds each item, so this class relies on that model writing
        // and reading its own fields in the same order.
        this.recommendGoodsList = in.createTypedArrayList( com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel.CREATOR);
        this.imgeShowType = in.readInt();
    }
}
