/*
 * Holds one selected value for a review key: the key id, the value id, its display name and a
 * point count. It parcels them as int, int, string, int.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReviewValueModel extends BaseParcelableModel {

    private int keyId;
    private int valueId;
    private String valueName;
    private int point;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getValueId() {
        return valueId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public ReviewValueModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order keyId, valueId, valueName, point must match the reads in the Parcel
        // constructor; the ints default to 0 and the name may be null.
        dest.writeInt(this.keyId);
        dest.writeInt(this.valueId);
        dest.writeString(this.valueName);
        dest.writeInt(this.point);
    }

    protected ReviewValueModel(Parcel in) {
        this.keyId = in.readInt();
        this.valueId = in.readInt();
        this.valueName = in.readString();
        this.point = in.readInt();
    }

    /**
     * The Parcel constructor is protected, so other code builds instances from a parcel through
     * this creator.
     */
    public static final Parcelable.Creator<ReviewValueModel> CREATOR = new Parcelable.Creator<ReviewValueModel>() {
        @Override
        public ReviewValueModel createFromParcel(Parcel source) {return new ReviewValueModel(source);}

        @Override
        public ReviewValueModel[] newArray(int size) {return new ReviewValueModel[size];}
    };
}
