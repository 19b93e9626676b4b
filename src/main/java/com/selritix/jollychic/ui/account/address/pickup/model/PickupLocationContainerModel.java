/*
 * Model-layer counterpart of PickupLocationContainerBean with the same list, latlng and scope
 * fields, but holding PickupLocationModel items. writeToParcel and the Parcel constructor must
 * keep the same field order (superclass first, then data, latlng, scope), since a Parcel is read
 * back by position.
 */
package com.selritix.jollychic.ui.account.address.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class PickupLocationContainerModel extends BaseRemoteModel {
    /**
     * May be null; a null list is parcelled and restored as null.
     */
    private List<PickupLocationModel> data;

    private String latlng;

    private long scope;

    public List<PickupLocationModel> getData() {
        return data;
    }

    public void setData(List<PickupLocationModel> data) {
        this.data = data;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public long getScope() {
        return scope;
    }

    public void setScope(long scope) {
        this.scope = scope;
    }

    public PickupLocationContainerModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each PickupLocationModel through its own writeToParcel, so those
        // items must be parcelable in turn.
        dest.writeTypedList(this.data);
        dest.writeString(this.latlng);
        dest.writeLong(this.scope);
    }

    protected PickupLocationContainerModel(Parcel in) {
        super(in);
        // Rebuilds items through PickupLocationModel.CREATOR; a list written as null comes back as
        // null, not empty.
        this.data = in.createTypedArrayList(PickupLocationModel.CREATOR);
        this.latlng = in.readString();
        this.scope = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PickupLocationContainerModel> CREATOR = new Parcelable.Creator<PickupLocationContainerModel>() {
        @Override
        public PickupLocationContainerModel createFromParcel(Parcel source) {
            return new PickupLocationContainerModel(source);
        }

        @Override
        public PickupLocationContainerModel[] newArray(int size) {
            return new PickupLocationContainerModel[size];
        }
    };
}
