/*
 * Carries a feedback id beside the base answer fields and packs it into a Parcel and back:
 * writeToParcel puts the base fields and then the id, and the Parcel constructor reads them in
 * that same order.
 */
package com.selritix.jollychic.data.entity.account.support;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The feed back as the server answers it.
 */
public class FeedBackBean extends BaseRemoteBean {

    private int feedbackId;

    public FeedBackBean() {
    }

    protected FeedBackBean(Parcel in) {
        super(in);
        // Read as an int to match writeInt; any other reader would take the wrong bytes.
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

    public static final Creator<FeedBackBean> CREATOR = new Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel source) {
            return new FeedBackBean(source);
        }

        @Override
        public FeedBackBean[] newArray(int size) {
            return new FeedBackBean[size];
        }
    };
}
