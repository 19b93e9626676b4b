/*
 * Carries one page of category recommendations from a remote call: a list of categories, a list of
 * goods, a last-page flag and an image show type. It is Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must handle the base class state first and
 * then the four fields, in the same order.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryInfoModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.ArrayList;
import java.util.List;

@AutoCurrency
public class CategoryRecommendRemoteBean extends BaseRemoteBean {

    /**
     * Rebuilds instances from a Parcel through the protected constructor. Parcel uses newArray
     * when it reads arrays of this type.
     */
    public static final Parcelable.Creator<CategoryRecommendRemoteBean> CREATOR = new Parcelable.Creator<CategoryRecommendRemoteBean>() {
        @Override
        public CategoryRecommendRemoteBean createFromParcel(Parcel source) {
            return new CategoryRecommendRemoteBean(source);
        }

        @Override
        public CategoryRecommendRemoteBean[] newArray(int size) {
            return new CategoryRecommendRemoteBean[size];
        }
    };

    private ArrayList<CategoryInfoModel> categoryList;
    private List<GoodsGeneralBean> goodsList;
    private int isLastPage;//是否末页：0不是 1是

    /**
     * This class gives the value no meaning of its own; it only stores it and parcels it.
     */
    private int imgeShowType;

    public ArrayList<CategoryInfoModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<CategoryInfoModel> categoryList) {
        this.categoryList = categoryList;
    }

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

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null, so a null categoryList or goodsList survives the round trip.
        dest.writeTypedList(this.categoryList);
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.imgeShowType);
    }

    public CategoryRecommendRemoteBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: base state, categoryList, goodsList,
     * isLastPage, imgeShowType. A new field must be added at the same position in both methods, or
     * every later read is shifted.
     */
    protected CategoryRecommendRemoteBean(Parcel in) {
        super(in);
        this.categoryList = in.createTypedArrayList(CategoryInfoModel.CREATOR);
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.isLastPage = in.readInt();
        this.imgeShowType = in.readInt();
    }

}
