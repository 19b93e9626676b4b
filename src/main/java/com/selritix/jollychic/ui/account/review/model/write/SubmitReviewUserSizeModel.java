/*
 * Pairs an int key id with an int size value and parcels them in that order; it is the element
 * type of the user size list in SubmitReviewGoodsInfoModel.
 */
package com.selritix.jollychic.ui.account.review.model.write;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 提交评论-Size数据
 */
public class SubmitReviewUserSizeModel extends BaseParcelableModel {

    private int keyId;
    private int sizeValue;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getSizeValue() {
        return sizeValue;
    }

    public void setSizeValue(int sizeValue) {
        this.sizeValue = sizeValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are ints, so swapping the write or read order would not fail; it would
        // silently exchange keyId and sizeValue.
        dest.writeInt(this.keyId);
        dest.writeInt(this.sizeValue);
    }

    public SubmitReviewUserSizeModel() {
    }

    /**
     * Used by CREATOR when SubmitReviewGoodsInfoModel rebuilds its typed list from a Parcel; reads
     * the two ints in the order writeToParcel wrote them.
     */
    protected SubmitReviewUserSizeModel(Parcel in) {
        this.keyId = in.readInt();
        this.sizeValue = in.readInt();
    }

    public static final Parcelable.Creator<SubmitReviewUserSizeModel> CREATOR = new Parcelable.Creator<SubmitReviewUserSizeModel>() {
        @Override
        public SubmitReviewUserSizeModel createFromParcel(Parcel source) {
            return new SubmitReviewUserSizeModel(source);
        }

        @Override
        public SubmitReviewUserSizeModel[] newArray(int size) {
            return new SubmitReviewUserSizeModel[size];
        }
    };
}
