/*
 * Holds the arguments for opening a review detail view and carries them across Android's Parcel
 * boundary. Callers fill a Builder, which requires only the goods id, and build() copies every
 * builder field into an instance that exposes them only through getters. writeToParcel and the
 * Parcel constructor form a matched pair: the base class's data is handled first, then seven
 * fields in one fixed order. CREATOR lets the framework rebuild the object from that stream.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class ReviewDetailViewParams extends BaseViewParamsModel {

    private int goodsId;
    private int reviewId;
    private boolean canAddToBag;
    private String addToBagTip;
    private String timeStamp;
    private String lcId;
    private int goodsType;

    public ReviewDetailViewParams(Builder builder) {
        goodsId = builder.goodsId;
        reviewId = builder.reviewId;
        canAddToBag = builder.canAddToBag;
        addToBagTip = builder.addToBagTip;
        timeStamp = builder.timeStamp;
        // The builder's tranceCode value is stored, and later exposed, under the lcId name.
        lcId = builder.tranceCode;
        goodsType = builder.goodsType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getReviewId() {
        return reviewId;
    }

    public boolean isCanAddToBag() {
        return canAddToBag;
    }

    public String getAddToBagTip() {
        return addToBagTip;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getLcId() {
        return lcId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first here and read first by super(in), so any new field must be
        // added at the same position in both methods, or every later read shifts.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.reviewId);
        // The flag travels as one byte: true is written as 1 and false as 0, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.canAddToBag ? (byte) 1 : (byte) 0);
        // The three strings may be null; writeString and readString carry null through unchanged.
        dest.writeString(this.addToBagTip);
        dest.writeString(this.timeStamp);
        dest.writeString(this.lcId);
        dest.writeInt(this.goodsType);
    }

    protected ReviewDetailViewParams(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.reviewId = in.readInt();
        this.canAddToBag = in.readByte() != 0;
        this.addToBagTip = in.readString();
        this.timeStamp = in.readString();
        this.lcId = in.readString();
        this.goodsType= in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework calls this to recreate instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ReviewDetailViewParams> CREATOR = new Parcelable.Creator<ReviewDetailViewParams>() {
        @Override
        public ReviewDetailViewParams createFromParcel(Parcel source) {
            return new ReviewDetailViewParams(source);
        }

        @Override
        public ReviewDetailViewParams[] newArray(int size) {
            return new ReviewDetailViewParams[size];
        }
    };

    public static class Builder {

        private int goodsId;
        private int reviewId;
        private boolean canAddToBag;
        private String addToBagTip;
        private String timeStamp;
        private String tranceCode;
        private int goodsType;

        /**
         * goodsId is the only value the builder demands; if their setters are not called, reviewId
         * and goodsType stay 0, canAddToBag stays false and the strings stay null.
         */
        public Builder(int goodsId) {
            this.goodsId = goodsId;
        }

        public Builder setReviewId(int reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public Builder setCanAddToBag(boolean canAddToBag) {
            this.canAddToBag = canAddToBag;
            return this;
        }

        public Builder setAddToBagTip(String addToBagTip) {
            this.addToBagTip = addToBagTip;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setTranceCode(String tranceCode) {
            this.tranceCode = tranceCode;
            return this;
        }

        public Builder setGoodsType(int goodsType) {
            this.goodsType = goodsType;
            return this;
        }

        public ReviewDetailViewParams build() {
            return new ReviewDetailViewParams(this);
        }

    }

}
