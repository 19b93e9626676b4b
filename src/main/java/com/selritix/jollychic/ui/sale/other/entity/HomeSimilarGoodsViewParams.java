/*
 * Screen parameters that carry a topic id. They extend the base view params and append the id to
 * the parcel after the base fields.
 */
package com.selritix.jollychic.ui.sale.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class HomeSimilarGoodsViewParams extends BaseViewParamsModel {

    private int topicId;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first and the id last; the Parcel constructor reads super(in) before
        // readInt, and the two orders must stay in step.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.topicId);
    }

    /**
     * Leaves topicId at 0 until setTopicId is called.
     */
    public HomeSimilarGoodsViewParams() {
    }

    public HomeSimilarGoodsViewParams(int topicId) {
        this.topicId = topicId;
    }

    protected HomeSimilarGoodsViewParams(Parcel in) {
        super(in);
        // Reads the int that writeToParcel appended after the base fields.
        this.topicId = in.readInt();
    }

    public static final Parcelable.Creator<HomeSimilarGoodsViewParams> CREATOR = new Parcelable.Creator<HomeSimilarGoodsViewParams>() {
        @Override
        public HomeSimilarGoodsViewParams createFromParcel(Parcel source) {
            return new HomeSimilarGoodsViewParams(source);
        }

        @Override
        public HomeSimilarGoodsViewParams[] newArray(int size) {
            return new HomeSimilarGoodsViewParams[size];
        }
    };
}
