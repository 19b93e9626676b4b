/*
 * View parameters for the address list screen that add a selected address id and a pickup flag to
 * the base parameters and carry them through an Android Parcel. The setters return this so they
 * can be chained after the constructor, as in new
 * AddressManageViewParam(true).setSelectedAddressId(12).
 */
package com.selritix.jollychic.ui.account.address.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class AddressManageViewParam extends BaseViewParamsModel {

    /**
     * This stays 0 until it is set.
     */
    private int selectedAddressId;
    private boolean enablePickup;    //是否启用自提

    public AddressManageViewParam(boolean enablePickup) {
        this.enablePickup = enablePickup;
    }

    public int getSelectedAddressId() {
        return selectedAddressId;
    }

    public AddressManageViewParam setSelectedAddressId(int selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
        return this;
    }

    public boolean isEnablePickup() {
        return enablePickup;
    }

    public AddressManageViewParam setEnablePickup(boolean enablePickup) {
        this.enablePickup = enablePickup;
        return this;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selectedAddressId);
        // The flag travels as one byte, with true written as 1 and false as 0.
        dest.writeByte(this.enablePickup ? (byte) 1 : (byte) 0);
    }

    protected AddressManageViewParam(Parcel in) {
        super(in);
        this.selectedAddressId = in.readInt();
        // Any non-zero byte reads back as true, and the read order mirrors writeToParcel.
        this.enablePickup = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AddressManageViewParam> CREATOR = new Parcelable.Creator<AddressManageViewParam>() {
        @Override
        public AddressManageViewParam createFromParcel(Parcel source) {
            return new AddressManageViewParam(source);
        }

        @Override
        public AddressManageViewParam[] newArray(int size) {
            return new AddressManageViewParam[size];
        }
    };
}
