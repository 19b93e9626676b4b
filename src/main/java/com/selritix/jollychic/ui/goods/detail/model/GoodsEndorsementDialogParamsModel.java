/*
 * Carries a list of ServiceTagModel items through a Parcel, written and read after the base
 * class's own fields; the list is set through the setter after the no-argument constructor.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.label.ServiceTagModel;

import java.util.ArrayList;

public class GoodsEndorsementDialogParamsModel extends BaseViewParamsModel {

    private ArrayList<ServiceTagModel> serviceTagDetailModels;


    public ArrayList<ServiceTagModel> getServiceTagDetailModels() {
        return serviceTagDetailModels;
    }

    public void setServiceTagDetailModels(ArrayList<ServiceTagModel> serviceTagDetailModels) {
        this.serviceTagDetailModels = serviceTagDetailModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null, so
        // null survives the round trip; otherwise each item is written with its own writeToParcel.
        dest.writeTypedList(this.serviceTagDetailModels);
    }

    public GoodsEndorsementDialogParamsModel() {
    }

    protected GoodsEndorsementDialogParamsModel(Parcel in) {
        super(in);
        // Reads must follow the same order as writeToParcel: base fields first, then the list.
        this.serviceTagDetailModels = in.createTypedArrayList(ServiceTagModel.CREATOR);
    }

    public static final Parcelable.Creator<GoodsEndorsementDialogParamsModel> CREATOR = new Parcelable.Creator<GoodsEndorsementDialogParamsModel>() {
        @Override
        public GoodsEndorsementDialogParamsModel createFromParcel(Parcel source) {
            return new GoodsEndorsementDialogParamsModel(source);
        }

        @Override
        public GoodsEndorsementDialogParamsModel[] newArray(int size) {
            return new GoodsEndorsementDialogParamsModel[size];
        }
    };
}
