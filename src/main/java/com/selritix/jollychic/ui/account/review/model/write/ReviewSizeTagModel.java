/*
 * Carries an int key id, an int value id and a value name, and round-trips them through Parcel in
 * that order.
 */
package com.selritix.jollychic.ui.account.review.model.write;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReviewSizeTagModel extends BaseParcelableModel {

    private int keyId;
    private int valueId;
    private String valueName;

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int, int, string; the Parcel constructor reads in the same order, so
        // reordering either side would mix up keyId and valueId with no error, since both are
        // ints.
        dest.writeInt(this.keyId);
        dest.writeInt(this.valueId);
        dest.writeString(this.valueName);
    }

    public ReviewSizeTagModel() {
    }

    /**
     * A null valueName survives the round trip as null; the ints are read back exactly as written,
     * including 0 for fields never set.
     */
    protected ReviewSizeTagModel(Parcel in) {
        this.keyId = in.readInt();
        this.valueId = in.readInt();
        this.valueName = in.readString();
    }

    public static final Parcelable.Creator<ReviewSizeTagModel> CREATOR = new Parcelable.Creator<ReviewSizeTagModel>() {
        @Override
        public ReviewSizeTagModel createFromParcel(Parcel source) {
            return new ReviewSizeTagModel(source);
        }

        @Override
        public ReviewSizeTagModel[] newArray(int size) {
            return new ReviewSizeTagModel[size];
        }
    };
}
