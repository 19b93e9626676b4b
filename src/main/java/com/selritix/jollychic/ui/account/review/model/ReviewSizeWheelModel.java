/*
 * Parcelable size-wheel row of three fields. Unlike the other models here, its Parcel constructor
 * and writeToParcel handle only keyId, value and showText, without calling the base class. The
 * parcel therefore holds exactly an int, a double and a string, in that order.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One row of the size wheel: the size key it belongs to, its value and the text the row shows.
 * The size dialog hands the picked row back under "key_review_user_size".
 */
public class ReviewSizeWheelModel extends BaseParcelableModel {
    private int keyId;
    private double value;
    private String showText;

    public ReviewSizeWheelModel() {
        //empty
    }

    /**
     * This must read int, double, string in the order writeToParcel writes them; reading value
     * before keyId would misread both.
     */
    protected ReviewSizeWheelModel(Parcel in) {
        this.keyId = in.readInt();
        this.value = in.readDouble();
        this.showText = in.readString();
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.keyId);
        dest.writeDouble(this.value);
        dest.writeString(this.showText);
    }

    /**
     * CREATOR is the entry point Parcel and Bundle use to rebuild the row.
     */
    public static final Parcelable.Creator<ReviewSizeWheelModel> CREATOR = new Parcelable.Creator<ReviewSizeWheelModel>() {
        @Override
        public ReviewSizeWheelModel createFromParcel(Parcel source) {
            return new ReviewSizeWheelModel(source);
        }

        @Override
        public ReviewSizeWheelModel[] newArray(int size) {
            return new ReviewSizeWheelModel[size];
        }
    };
}
