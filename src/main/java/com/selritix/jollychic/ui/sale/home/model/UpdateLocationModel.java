/*
 * Wraps a single city id in a Parcelable that extends BaseRemoteModel. writeToParcel writes the
 * superclass state and then the id. The Parcel constructor, reached through CREATOR, reads them
 * back in that order.
 */
package com.selritix.jollychic.ui.sale.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class UpdateLocationModel extends BaseRemoteModel{


    private int cityId;


    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cityId);
    }

    public UpdateLocationModel() {
    }

    /**
     * super(in) must run first because the parent's data comes before cityId in the parcel.
     */
    protected UpdateLocationModel(Parcel in) {
        super(in);
        this.cityId = in.readInt();
    }

    public static final Parcelable.Creator<UpdateLocationModel> CREATOR = new Parcelable.Creator<UpdateLocationModel>() {
        @Override
        public UpdateLocationModel createFromParcel(Parcel source) {
            return new UpdateLocationModel(source);
        }

        @Override
        public UpdateLocationModel[] newArray(int size) {
            return new UpdateLocationModel[size];
        }
    };

}
