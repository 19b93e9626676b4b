/*
 * Parcelable event payload for a recommended goods item, carrying the goods model together with
 * its position, module id and an id. Field order in writeToParcel and in the Parcel constructor is
 * the same, and both must change together.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

/**
 * This class is the layer of the event model of recommend goods item
 * 推荐商品事件类
 */

public class RecommendGoodsEventModel extends BaseParcelableModel {

    private int position;
    private int moduleId;
    private int id;
    /**
     * Typed as GoodsGeneralModel, while RecommendDataModel holds a HomeGoodsGeneralModel. The
     * Parcel constructor reads it with the GoodsGeneralModel class loader.
     */
    private GoodsGeneralModel goodsModel;

    public GoodsGeneralModel getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(GoodsGeneralModel goodsModel) {
        this.goodsModel = goodsModel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The goods model goes first, then the three ints. A null goods model is written as null and
     * read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.goodsModel, flags);
        dest.writeInt(this.position);
        dest.writeInt(this.moduleId);
        dest.writeInt(this.id);
    }

    public RecommendGoodsEventModel() {
    }

    /**
     * Reads goodsModel, position, moduleId and id in that order. Swapping two int reads would
     * silently exchange values, for example position 3 and moduleId 12, since the Parcel stores no
     * field names.
     */
    protected RecommendGoodsEventModel(Parcel in) {
        this.goodsModel = in.readParcelable(GoodsGeneralModel.class.getClassLoader());
        this.position = in.readInt();
        this.moduleId = in.readInt();
        this.id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RecommendGoodsEventModel> CREATOR = new Parcelable.Creator<RecommendGoodsEventModel>() {
        @Override
        public RecommendGoodsEventModel createFromParcel(Parcel source) {
            return new RecommendGoodsEventModel(source);
        }

        @Override
        public RecommendGoodsEventModel[] newArray(int size) {
            return new RecommendGoodsEventModel[size];
        }
    };
}
