/*
 * Holds a double amount and a message string, and carries them between Android components by
 * writing and reading them in a fixed order through Parcel.
 */
package com.selritix.jollychic.ui.account.review.model.write;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 提交评论-返现信息模型
 */
public class ReviewCashBackInfoModel extends BaseParcelableModel {
    private double singleAmount;
    private String pictureMsg;

    public double getSingleAmount() {
        return singleAmount;
    }

    public void setSingleAmount(double singleAmount) {
        this.singleAmount = singleAmount;
    }

    public String getPictureMsg() {
        return pictureMsg;
    }

    public void setPictureMsg(String pictureMsg) {
        this.pictureMsg = pictureMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The double is written before the string, and the Parcel constructor must read them back
        // in this same order, since a Parcel stores values by position, not by name.
        dest.writeDouble(this.singleAmount);
        dest.writeString(this.pictureMsg);
    }

    public ReviewCashBackInfoModel() {
    }

    /**
     * Mirrors writeToParcel; a null pictureMsg written as a null string comes back as null.
     */
    protected ReviewCashBackInfoModel(Parcel in) {
        this.singleAmount = in.readDouble();
        this.pictureMsg = in.readString();
    }

    public static final Parcelable.Creator<ReviewCashBackInfoModel> CREATOR = new Parcelable.Creator<ReviewCashBackInfoModel>() {
        @Override
        public ReviewCashBackInfoModel createFromParcel(Parcel source) {
            return new ReviewCashBackInfoModel(source);
        }

        @Override
        public ReviewCashBackInfoModel[] newArray(int size) {
            return new ReviewCashBackInfoModel[size];
        }
    };
}
