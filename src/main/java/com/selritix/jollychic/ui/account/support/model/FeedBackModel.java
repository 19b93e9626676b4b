/*
 * Carries one feedback id, on top of BaseRemoteModel's fields, through an Android Parcel:
 * writeToParcel writes the base fields and then the id, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.support.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The feed back the app works with.
 */
public class FeedBackModel extends BaseRemoteModel {

    private int feedbackId;

    public FeedBackModel() {
    }

    protected FeedBackModel(Parcel in) {
        super(in);
        // Must follow super(in) and mirror the order in writeToParcel; reading it earlier would
        // take bytes that belong to the base fields.
        this.feedbackId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.feedbackId);
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public static final Creator<FeedBackModel> CREATOR = new Creator<FeedBackModel>() {
        @Override
        public FeedBackModel createFromParcel(Parcel source) {
            return new FeedBackModel(source);
        }

        @Override
        public FeedBackModel[] newArray(int size) {
            return new FeedBackModel[size];
        }
    };
}
