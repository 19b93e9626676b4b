/*
 * Wraps one ReviewUserSizeInfoModel with the tracing data held by BaseViewParamsModel so that both
 * can be passed together to a screen as a Parcelable.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class ReviewSizeViewParam extends BaseViewParamsModel {

    private ReviewUserSizeInfoModel reviewUserSizeInfoModel;

    /**
     * The trace model goes to the superclass and only the size info is stored here; the size info
     * may be null, and writeParcelable and readParcelable carry that null through.
     */
    public ReviewSizeViewParam(ViewTraceModel viewTraceModel, ReviewUserSizeInfoModel reviewUserSizeInfoModel) {
        super(viewTraceModel);
        this.reviewUserSizeInfoModel = reviewUserSizeInfoModel;
    }

    public ReviewSizeViewParam(Parcel in) {
        super(in);
        // super(in) must run first because the superclass wrote its data before this field in
        // writeToParcel.
        reviewUserSizeInfoModel = in.readParcelable(ReviewUserSizeInfoModel.class.getClassLoader());
    }

    public static Parcelable.Creator<ReviewSizeViewParam> CREATOR = new Parcelable.Creator<ReviewSizeViewParam>() {
        @Override
        public ReviewSizeViewParam createFromParcel(Parcel source) {
            return new ReviewSizeViewParam(source);
        }

        @Override
        public ReviewSizeViewParam[] newArray(int size) {
            return new ReviewSizeViewParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The superclass writes its data first, mirroring the Parcel constructor, and then the
        // size info is written with its class name so readParcelable can rebuild it.
        dest.writeParcelable(this.reviewUserSizeInfoModel, flags);
    }

    public ReviewUserSizeInfoModel getReviewUserSizeInfoModel() {
        return reviewUserSizeInfoModel;
    }
}
