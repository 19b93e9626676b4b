/*
 * Carries one alias string on the parent remote model and round-trips it through a Parcel. The
 * Parcel constructor reads the parent's state and then the string, in the order writeToParcel
 * wrote them.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 功能描述：独立域名实体
 */
public class DisPlayNameModel extends BaseRemoteModel {

    //独立域名
    private String recommendAlias;

    public DisPlayNameModel() {
    }

    protected DisPlayNameModel(Parcel in) {
        super(in);
        recommendAlias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null and readString returns null again on the other side, so an
        // unset alias survives the round trip.
        dest.writeString(recommendAlias);
    }

    public String getRecommendAlias() {
        return recommendAlias;
    }

    public void setRecommendAlias(String recommendAlias) {
        this.recommendAlias = recommendAlias;
    }

    public static final Parcelable.Creator<DisPlayNameModel> CREATOR = new Parcelable.Creator<DisPlayNameModel>() {
        @Override
        public DisPlayNameModel createFromParcel(Parcel in) {
            return new DisPlayNameModel(in);
        }

        @Override
        public DisPlayNameModel[] newArray(int size) {
            return new DisPlayNameModel[size];
        }
    };

}
