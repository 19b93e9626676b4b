/*
 * Parcelable pair of an int status and a payName string. No method here interprets the status
 * values.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class OrderPayStatusModel extends BaseRemoteModel {

    private int status;

    private String payName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, then status and payName. The parcel constructor reads in the
        // same order, so a new field must be added to both.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeString(this.payName);
    }

    public OrderPayStatusModel() {
    }

    protected OrderPayStatusModel(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.payName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is how Parcel rebuilds instances, calling the protected parcel constructor, so that
     * constructor does not need to be public.
     */
    public static final Parcelable.Creator<OrderPayStatusModel> CREATOR = new Parcelable.Creator<OrderPayStatusModel>() {
        @Override
        public OrderPayStatusModel createFromParcel(Parcel source) {
            return new OrderPayStatusModel(source);
        }

        @Override
        public OrderPayStatusModel[] newArray(int size) {
            return new OrderPayStatusModel[size];
        }
    };
}
