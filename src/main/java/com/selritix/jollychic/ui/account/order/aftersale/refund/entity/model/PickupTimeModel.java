/*
 * Holds pickup time options: a callback string and a map from each date key to its list of time
 * slots. The map is a LinkedHashMap, so iteration follows insertion order. It is parceled as a
 * Serializable after the base class's data and the callback.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.LinkedHashMap;
import java.util.List;

public class PickupTimeModel extends BaseRemoteModel {

    /**
     * 回调
     */
    private String callback;

    /**
     * 日期
     */
    private LinkedHashMap<String, List<String>> pickupTime = new LinkedHashMap<>();

    /**
     * The pickupTime field starts as an empty map, so a model built here returns a non-null map
     * until a setter or parcel supplies null.
     */
    public PickupTimeModel() {
    }

    protected PickupTimeModel(Parcel in) {
        super(in);
        this.callback = in.readString();
        // The cast assumes the writer stored a LinkedHashMap, which writeToParcel below does, so
        // date order survives the trip.
        this.pickupTime = (LinkedHashMap<String, List<String>>) in.readSerializable();
    }

    public LinkedHashMap<String, List<String>> getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(LinkedHashMap<String, List<String>> pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.callback);
        dest.writeSerializable(this.pickupTime);
    }

    public static final Creator<PickupTimeModel> CREATOR = new Creator<PickupTimeModel>() {
        @Override
        public PickupTimeModel createFromParcel(Parcel source) {
            return new PickupTimeModel(source);
        }

        @Override
        public PickupTimeModel[] newArray(int size) {
            return new PickupTimeModel[size];
        }
    };
}
