/*
 * Describes one pop order: an id, a name and its list of provider areas. It is parcelled so it can
 * be passed between Android components. The list is written with writeTypedList and rebuilt with
 * ProviderAreaModel.CREATOR, so each area goes through ProviderAreaModel's own parcel code.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * PoP order: a pickup point with its provider areas.
 */
public class PopOrderModel extends BaseParcelableModel {
    /**
     * Pop id value that isPopSelf compares against.
     */
    public static final int         SHIPMENT_ID_JC = 0;

    private int                     popId;
    private String                  popName;
    private List<ProviderAreaModel> providerAreaSet;

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public List<ProviderAreaModel> getProviderAreaSet() {
        return providerAreaSet;
    }

    public void setProviderAreaSet(List<ProviderAreaModel> providerAreaSet) {
        this.providerAreaSet = providerAreaSet;
    }

    public PopOrderModel() {}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.popId);
        parcel.writeString(this.popName);
        // writeTypedList accepts a null list and marks it. In that case createTypedArrayList below
        // returns null rather than an empty list.
        parcel.writeTypedList(this.providerAreaSet);
    }

    protected PopOrderModel(Parcel parcel) {
        this.popId = parcel.readInt();
        this.popName = parcel.readString();
        this.providerAreaSet = parcel.createTypedArrayList(ProviderAreaModel.CREATOR);
    }

    /**
     * True only when popId equals SHIPMENT_ID_JC, which is 0. For example, popId 0 gives true and
     * popId 7 gives false. Because an int field defaults to 0, an instance built with the no-arg
     * constructor and never given an id also reports true.
     */
    public boolean isPopSelf() {
        return popId == SHIPMENT_ID_JC;
    }

    public static final Parcelable.Creator<PopOrderModel> CREATOR = new Parcelable.Creator<PopOrderModel>() {
        @Override
        public PopOrderModel createFromParcel(Parcel source) {
            return new PopOrderModel(source);
        }

        @Override
        public PopOrderModel[] newArray(int size) {
            return new PopOrderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
