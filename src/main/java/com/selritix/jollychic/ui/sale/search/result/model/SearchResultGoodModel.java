/*
 * Wraps one entry of a search-results list: a type string, the general goods data and an optional
 * alternate navigation property. isSearchNavProp tells entries of type "3" apart from goods. The
 * model is parcelled as these three fields, with no base-class section.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

public class SearchResultGoodModel extends BaseParcelableModel {

    public static final Parcelable.Creator<SearchResultGoodModel> CREATOR = new Parcelable
            .Creator<SearchResultGoodModel>() {
        @Override
        public SearchResultGoodModel createFromParcel(Parcel source) {
            return new SearchResultGoodModel(source);
        }

        @Override
        public SearchResultGoodModel[] newArray(int size) {
            return new SearchResultGoodModel[size];
        }
    };
    private String type;
    private GoodsGeneralModel goodsGeneralModel;
    private SearchAlternateNavPropModel alternateNavProperty;

    public SearchResultGoodModel() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public GoodsGeneralModel getGoodsGeneralModel() {
        return goodsGeneralModel;
    }

    public void setGoodsGeneralModel(GoodsGeneralModel goodsGeneralModel) {
        this.goodsGeneralModel = goodsGeneralModel;
    }

    public SearchAlternateNavPropModel getAlternateNavProperty() {
        return alternateNavProperty;
    }

    public void setAlternateNavProperty(SearchAlternateNavPropModel alternateNavProperty) {
        this.alternateNavProperty = alternateNavProperty;
    }

    /**
     * 是搜索引导筛选条件
     *
     * @return true，搜索引导筛选条件；false，商品
     */
    public boolean isSearchNavProp() {
        // Exact, case-sensitive comparison made on the literal. A null type gives false, and
        // values such as "03" or " 3" do not count as navigation entries.
        return "3".equals(type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both nested models are written with writeParcelable, which records their class. The
        // reads below therefore restore the same classes, and null stays null. All three fields
        // must keep this order.
        dest.writeString(this.type);
        dest.writeParcelable(this.goodsGeneralModel, flags);
        dest.writeParcelable(this.alternateNavProperty, flags);
    }

    protected SearchResultGoodModel(Parcel in) {
        this.type = in.readString();
        this.goodsGeneralModel = in.readParcelable(GoodsGeneralModel.class.getClassLoader());
        this.alternateNavProperty = in.readParcelable(SearchAlternateNavPropModel
                .class.getClassLoader());
    }

}
