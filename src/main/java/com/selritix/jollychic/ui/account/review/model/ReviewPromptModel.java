/*
 * Carries two prompt texts, one about pictures and one about sizes, inside
 * ReviewOptionsRemoteModel, and parcels them as two strings.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReviewPromptModel extends BaseParcelableModel {

    private String pictureMsg;
    private String mySizeMsg;

    public ReviewPromptModel() {
    }

    public String getPictureMsg() {
        return pictureMsg;
    }

    public void setPictureMsg(String pictureMsg) {
        this.pictureMsg = pictureMsg;
    }

    public String getMySizeMsg() {
        return mySizeMsg;
    }

    public void setMySizeMsg(String mySizeMsg) {
        this.mySizeMsg = mySizeMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, picture text then size text, must match the reads in the Parcel
        // constructor; writeString and readString keep a null string as null.
        dest.writeString(this.pictureMsg);
        dest.writeString(this.mySizeMsg);
    }

    protected ReviewPromptModel(Parcel in) {
        this.pictureMsg = in.readString();
        this.mySizeMsg = in.readString();
    }

    public static final Parcelable.Creator<ReviewPromptModel> CREATOR = new Parcelable.Creator<ReviewPromptModel>() {
        @Override
        public ReviewPromptModel createFromParcel(Parcel source) {
            return new ReviewPromptModel(source);
        }

        @Override
        public ReviewPromptModel[] newArray(int size) {
            return new ReviewPromptModel[size];
        }
    };
}
