/*
 * Parcelable parameter carrying a list of pickup locations and the id of the one marked as
 * checked, built through its nested Builder. The Builder takes the list up front and treats the
 * checked id as optional, so when setCheckedLocationId is never called the id stays 0. The list
 * reference is stored as given, not copied, so later changes made by the caller to that list show
 * through.
 */
package com.selritix.jollychic.ui.account.address.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import java.util.List;

public class PickupLocationListViewParam extends BaseViewParamsModel {

    private int checkedLocationId;

    private List<PickupLocationModel> pickupLocationModels;

    /**
     * Copies both fields from the builder; the builder can be reused afterwards, but each build
     * shares the same list reference.
     */
    public PickupLocationListViewParam(Builder builder) {
        this.checkedLocationId = builder.checkedLocationId;
        this.pickupLocationModels = builder.pickupLocationModels;
    }

    public int getCheckedLocationId() {
        return checkedLocationId;
    }

    public List<PickupLocationModel> getPickupLocationModels() {
        return pickupLocationModels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The checked id goes first and the list second; the Parcel constructor reads in this same
        // order.
        dest.writeInt(this.checkedLocationId);
        dest.writeTypedList(this.pickupLocationModels);
    }

    protected PickupLocationListViewParam(Parcel in) {
        super(in);
        this.checkedLocationId = in.readInt();
        // A list written as null reads back as null through createTypedArrayList.
        this.pickupLocationModels = in.createTypedArrayList(PickupLocationModel.CREATOR);
    }

    public static final Parcelable.Creator<PickupLocationListViewParam> CREATOR = new Parcelable.Creator<PickupLocationListViewParam>() {
        @Override
        public PickupLocationListViewParam createFromParcel(Parcel source) {
            return new PickupLocationListViewParam(source);
        }

        @Override
        public PickupLocationListViewParam[] newArray(int size) {
            return new PickupLocationListViewParam[size];
        }
    };

    /**
     * Example: new Builder(list).setCheckedLocationId(5).build() gives a param with checked id 5
     * and that list.
     */
    public static class Builder {
        private int checkedLocationId;
        private List<PickupLocationModel> pickupLocationModels;

        public Builder(List<PickupLocationModel> pickupLocationModels) {
            this.pickupLocationModels = pickupLocationModels;
        }

        /**
         * Returns this so the call can be chained before build.
         */
        public Builder setCheckedLocationId(int checkedLocationId) {
            this.checkedLocationId = checkedLocationId;
            return this;
        }

        public PickupLocationListViewParam build() {
            return new PickupLocationListViewParam(this);
        }
    }
}
