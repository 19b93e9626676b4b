/*
 * Remote result model that wraps one FlashSaleTabInfoModel and parcels it after the base remote
 * fields.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * tab top bean
 */
public class FlashSaleTabContainerModel extends BaseRemoteModel {

    private FlashSaleTabInfoModel flashSaleTabInfo;

    public FlashSaleTabInfoModel getFlashSaleTabInfo() {
        return flashSaleTabInfo;
    }

    public void setFlashSaleTabInfo(FlashSaleTabInfoModel flashSaleTabInfo) {
        this.flashSaleTabInfo = flashSaleTabInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name before the object's data, and a null value is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.flashSaleTabInfo, flags);
    }

    public FlashSaleTabContainerModel() {
    }

    protected FlashSaleTabContainerModel(Parcel in) {
        super(in);
        // Uses FlashSaleTabInfoModel's class loader so the stored class name can be resolved when
        // the object is rebuilt.
        this.flashSaleTabInfo = in.readParcelable(FlashSaleTabInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlashSaleTabContainerModel> CREATOR = new Parcelable.Creator<FlashSaleTabContainerModel>() {
        @Override
        public FlashSaleTabContainerModel createFromParcel(Parcel source) {
            return new FlashSaleTabContainerModel(source);
        }

        @Override
        public FlashSaleTabContainerModel[] newArray(int size) {
            return new FlashSaleTabContainerModel[size];
        }
    };
}
