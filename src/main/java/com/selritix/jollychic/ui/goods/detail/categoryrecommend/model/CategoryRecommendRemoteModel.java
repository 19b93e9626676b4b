/*
 * Holds a page of category recommendations as model objects: categories, goods as
 * GoodsGeneralModel, and a last-page flag. It carries the same lists and flag as
 * CategoryRecommendRemoteBean but no image show type. The Parcel support writes the base state
 * first and then the three fields, and the protected constructor reads them back in that order.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryInfoModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryRecommendRemoteModel extends BaseRemoteModel {

    public static final Parcelable.Creator<CategoryRecommendRemoteModel> CREATOR = new Parcelable.Creator<CategoryRecommendRemoteModel>() {
        @Override
        public CategoryRecommendRemoteModel createFromParcel(Parcel source) {
            return new CategoryRecommendRemoteModel(source);
        }

        @Override
        public CategoryRecommendRemoteModel[] newArray(int size) {
            return new CategoryRecommendRemoteModel[size];
        }
    };

    private ArrayList<CategoryInfoModel> categoryList;
    private List<GoodsGeneralModel> goodsList;
    private int isLastPage;//是否末页：0不是 1是


    public ArrayList<CategoryInfoModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<CategoryInfoModel> categoryList) {
        this.categoryList = categoryList;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as -1 and comes back as null when read, so an absent list stays
        // absent.
        dest.writeTypedList(this.categoryList);
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
    }

    public CategoryRecommendRemoteModel() {
    }

    /**
     * Must read the fields in the sequence writeToParcel wrote them: base state, categoryList,
     * goodsList, isLastPage. A mismatch shifts every later read.
     */
    protected CategoryRecommendRemoteModel(Parcel in) {
        super(in);
        this.categoryList = in.createTypedArrayList(CategoryInfoModel.CREATOR);
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.isLastPage = in.readInt();
    }

}
