package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe: one recommended word of a search result's suggest row (推荐词); the app reads none of
 * its fields, it only carries the list through the parcel.
 */

public class RecommendWordBean implements Parcelable {

    public RecommendWordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected RecommendWordBean(Parcel in) {
    }

    public static final Parcelable.Creator<RecommendWordBean> CREATOR = new Parcelable.Creator<RecommendWordBean>() {
        @Override
        public RecommendWordBean createFromParcel(Parcel source) {
            return new RecommendWordBean(source);
        }

        @Override
        public RecommendWordBean[] newArray(int size) {
            return new RecommendWordBean[size];
        }
    };
}
