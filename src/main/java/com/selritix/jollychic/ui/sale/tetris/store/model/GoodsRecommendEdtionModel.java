/*
 * Model for a recommended-goods module: a title and a list of goods. fastjson fills it through
 * setters, and EdtionModelParser then sets each good's wished flag. Parcel order after the base
 * data is the title, then the goods list.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public class GoodsRecommendEdtionModel extends BaseEdtionModel {

    private String moduleTitle;
    private List<GoodsGeneralModel> goodsList;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.moduleTitle);
        // Each good is written with its own writeToParcel and read back with
        // GoodsGeneralModel.CREATOR.
        dest.writeTypedList(this.goodsList);
    }

    /**
     * fastjson needs this no-argument constructor to create the object before it calls the
     * setters.
     */
    public GoodsRecommendEdtionModel() {}

    /**
     * Reads must follow writeToParcel: base data, then the title, then the goods list.
     */
    protected GoodsRecommendEdtionModel(Parcel in) {
        super(in);
        this.moduleTitle = in.readString();
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
    }

    public static final Parcelable.Creator<GoodsRecommendEdtionModel> CREATOR = new Parcelable.Creator<GoodsRecommendEdtionModel>() {
        @Override
        public GoodsRecommendEdtionModel createFromParcel(Parcel source) {
            return new GoodsRecommendEdtionModel(source);
        }

        @Override
        public GoodsRecommendEdtionModel[] newArray(int size) {
            return new GoodsRecommendEdtionModel[size];
        }
    };
}
