/*
 * Parcelable parameter wrapping a single AddressModel. The address is parcelled as a nested
 * Parcelable: writeParcelable stores its class name with the data, and the Parcel constructor uses
 * AddressModel's class loader to rebuild it, so AddressModel must itself implement Parcelable.
 */
package com.selritix.jollychic.ui.account.address.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

public class PickupLocationsViewParam extends BaseViewParamsModel {

    private AddressModel addressModel;

    public PickupLocationsViewParam(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Forwards flags so the nested address is written under the same parcelling mode as its
        // container.
        dest.writeParcelable(this.addressModel, flags);
    }

    protected PickupLocationsViewParam(Parcel in) {
        super(in);
        // Passing AddressModel's class loader lets readParcelable find its CREATOR; a null address
        // written by writeParcelable reads back as null.
        this.addressModel = in.readParcelable(AddressModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<PickupLocationsViewParam> CREATOR = new Parcelable.Creator<PickupLocationsViewParam>() {
        @Override
        public PickupLocationsViewParam createFromParcel(Parcel source) {
            return new PickupLocationsViewParam(source);
        }

        @Override
        public PickupLocationsViewParam[] newArray(int size) {
            return new PickupLocationsViewParam[size];
        }
    };
}
