/*
 * Parcelable screen params for the repair after-sale view, holding an order id and the repair info
 * model on top of the base view params. Fields are set by setters after the empty constructor. The
 * parcel holds base state, then orderId, then repairModel.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class AfterSale4RepairViewParams extends BaseViewParamsModel {

    public static final Parcelable.Creator<AfterSale4RepairViewParams> CREATOR = new Parcelable.Creator<AfterSale4RepairViewParams>() {
        @Override
        public AfterSale4RepairViewParams createFromParcel(Parcel source) {
            return new AfterSale4RepairViewParams(source);
        }

        @Override
        public AfterSale4RepairViewParams[] newArray(int size) {
            return new AfterSale4RepairViewParams[size];
        }
    };

    private RepairOrderInfoRemoteModel repairModel;
    private String orderId;

    public RepairOrderInfoRemoteModel getRepairModel() {
        return repairModel;
    }

    public void setRepairModel(RepairOrderInfoRemoteModel repairModel) {
        this.repairModel = repairModel;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public AfterSale4RepairViewParams() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // orderId is written before repairModel, unlike the field order, and the Parcel
        // constructor reads in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeParcelable(this.repairModel, flags);
    }

    protected AfterSale4RepairViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        // The class loader lets readParcelable find RepairOrderInfoRemoteModel's CREATOR. A null
        // model written above comes back as null.
        this.repairModel = in.readParcelable(RepairOrderInfoRemoteModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
