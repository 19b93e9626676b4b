/*
 * Holds the prompt message returned after a review is submitted, and parcels it after the fields
 * of BaseRemoteModel.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class ReviewSubmitRemoteModel extends BaseRemoteModel {

    private String promptMsg;

    public String getPromptMsg() {
        return promptMsg;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The message follows the superclass data, matching the Parcel constructor, which calls
        // super(in) and then readString; a null message round-trips as null.
        dest.writeString(this.promptMsg);
    }

    /**
     * The no-arg constructor leaves promptMsg null until setPromptMsg is called.
     */
    public ReviewSubmitRemoteModel() {
    }

    protected ReviewSubmitRemoteModel(Parcel in) {
        super(in);
        this.promptMsg = in.readString();
    }

    public static final Parcelable.Creator<ReviewSubmitRemoteModel> CREATOR = new Parcelable.Creator<ReviewSubmitRemoteModel>() {
        @Override
        public ReviewSubmitRemoteModel createFromParcel(Parcel source) {
            return new ReviewSubmitRemoteModel(source);
        }

        @Override
        public ReviewSubmitRemoteModel[] newArray(int size) {
            return new ReviewSubmitRemoteModel[size];
        }
    };
}
