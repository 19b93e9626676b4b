/*
 * Holds one dated group of goods together with the currency data of its base model, and can be
 * sent between components as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same order: base fields first, then dateTime, then the goods list.
 */
package com.selritix.jollychic.ui.sale.store.newarrival.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public class StoreNewDataModel extends BaseCurrencyModel {

    /**
     * StoreNewGoodsMapper copies this value unchanged from the server bean; nothing here converts
     * it.
     */
    private long dateTime;
    private List<GoodsGeneralModel> goodsList;

    public StoreNewDataModel() {
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Realization for Parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.dateTime);
        // writeTypedList writes a null list as a length of -1, and createTypedArrayList reads that
        // back as null, so a null goods list survives the round trip as null.
        dest.writeTypedList(this.goodsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected StoreNewDataModel(Parcel in) {
        super(in);
        this.dateTime = in.readLong();
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
    }

    public static final Parcelable.Creator<StoreNewDataModel> CREATOR = new Parcelable.Creator<StoreNewDataModel>() {
        @Override
        public StoreNewDataModel createFromParcel(Parcel source) {
            return new StoreNewDataModel(source);
        }

        @Override
        public StoreNewDataModel[] newArray(int size) {
            return new StoreNewDataModel[size];
        }
    };
}
