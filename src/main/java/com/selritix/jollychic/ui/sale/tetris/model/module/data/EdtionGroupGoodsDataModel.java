/*
 * Groups a type code with a list of EdtionGroupGoodsModel items and lets the pair travel in an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, type then list, or reads will misalign. CREATOR is how Android rebuilds instances.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionGroupGoodsModel;

import java.util.List;

public class EdtionGroupGoodsDataModel extends BaseParcelableModel {

    private int type;
    private List<EdtionGroupGoodsModel> goodsList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<EdtionGroupGoodsModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<EdtionGroupGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        // A null list is written as a -1 length, which createTypedArrayList reads back as null
        // rather than as an empty list.
        parcel.writeTypedList(goodsList);
    }

    /**
     * Needed for plain construction, since the Parcel constructor is protected.
     */
    public EdtionGroupGoodsDataModel() {}

    protected EdtionGroupGoodsDataModel(Parcel parcel) {
        type = parcel.readInt();
        goodsList = parcel.createTypedArrayList(EdtionGroupGoodsModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EdtionGroupGoodsDataModel> CREATOR = new Parcelable.Creator<EdtionGroupGoodsDataModel>() {

        @Override
        public EdtionGroupGoodsDataModel createFromParcel(Parcel source) {
            return new EdtionGroupGoodsDataModel(source);
        }

        @Override
        public EdtionGroupGoodsDataModel[] newArray(int size) {
            return new EdtionGroupGoodsDataModel[size];
        }

    };

}
