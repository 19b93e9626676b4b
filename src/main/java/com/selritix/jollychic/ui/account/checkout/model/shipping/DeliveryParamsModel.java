/*
 * Carries the arguments handed over when jumping to logistics selection: the base view parameters,
 * optionally built from a ViewTraceModel, plus one ProviderAreaModel. Parcelling writes and reads
 * the superclass state before the provider area.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;

/**
 * description：选择物流跳转时，需要传递的参数的model
 */
public class DeliveryParamsModel extends BaseViewParamsModel {
    private ProviderAreaModel providerAreaModel;

    public ProviderAreaModel getProviderAreaModel() {
        return providerAreaModel;
    }

    public void setProviderAreaModel(ProviderAreaModel providerAreaModel) {
        this.providerAreaModel = providerAreaModel;
    }

    public DeliveryParamsModel() {}

    public DeliveryParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the concrete class name before the object so readParcelable can
        // recreate it. A null providerAreaModel is written as null and read back as null.
        dest.writeParcelable(this.providerAreaModel, flags);
    }

    protected DeliveryParamsModel(Parcel in) {
        super(in);
        // The class loader of ProviderAreaModel is passed so the recorded class can be resolved
        // when unparcelling, instead of relying on the default loader.
        this.providerAreaModel = in.readParcelable(ProviderAreaModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeliveryParamsModel> CREATOR = new Parcelable.Creator<DeliveryParamsModel>() {
        @Override
        public DeliveryParamsModel createFromParcel(Parcel source) {
            return new DeliveryParamsModel(source);
        }

        @Override
        public DeliveryParamsModel[] newArray(int size) {
            return new DeliveryParamsModel[size];
        }
    };
}
