/*
 * Carries pickup-time data into a view as a Parcelable params object on top of
 * BaseViewParamsModel. One constructor fills only pickupTimeModel, and the other fills only the
 * string list and current choice, so whichever group was not supplied stays null. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, after the base class state.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupTimeModel;

import java.util.List;

public class PickupTimeParamsModel extends BaseViewParamsModel{

    /**
     * Rebuilds instances through the protected Parcel constructor, so each read there must mirror
     * a write in writeToParcel.
     */
    public static final Creator<PickupTimeParamsModel> CREATOR = new Creator<PickupTimeParamsModel>() {
        @Override
        public PickupTimeParamsModel createFromParcel(Parcel in) {
            return new PickupTimeParamsModel(in);
        }

        @Override
        public PickupTimeParamsModel[] newArray(int size) {
            return new PickupTimeParamsModel[size];
        }
    };

    private PickupTimeModel pickupTimeModel;
    private List<String> pickupTimeList;
    private String currentPickupTime;

    public PickupTimeModel getPickupTimeModel() {
        return pickupTimeModel;
    }

    public List<String> getPickupTimeList() {
        return pickupTimeList;
    }

    public String getCurrentPickupTime() {
        return currentPickupTime;
    }

    /**
     * Leaves pickupTimeList and currentPickupTime null.
     */
    public PickupTimeParamsModel(ViewTraceModel viewTraceModel, PickupTimeModel pickupTimeModel) {
        super(viewTraceModel);

        this.pickupTimeModel = pickupTimeModel;
    }

    /**
     * Leaves pickupTimeModel null.
     */
    public PickupTimeParamsModel(ViewTraceModel viewTraceModel, List<String> pickupTimeList, String currentPickupTime) {
        super(viewTraceModel);

        this.pickupTimeList = pickupTimeList;
        this.currentPickupTime = currentPickupTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first because the Parcel constructor calls super(in) before reading
        // these fields. A null model or list is written as a null marker and read back as null.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.pickupTimeModel, flags);
        dest.writeStringList(this.pickupTimeList);
        dest.writeString(this.currentPickupTime);
    }

    protected PickupTimeParamsModel(Parcel in) {
        super(in);
        // The class loader is needed so readParcelable can find PickupTimeModel's CREATOR.
        this.pickupTimeModel = in.readParcelable(PickupTimeModel.class.getClassLoader());
        this.pickupTimeList = in.createStringArrayList();
        this.currentPickupTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
