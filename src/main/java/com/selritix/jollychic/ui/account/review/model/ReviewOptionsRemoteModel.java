/*
 * Holds the review form options that ReviewTagListMapper builds from a ReviewOptionRemoteBean:
 * tag, option and user size lists plus one prompt. It travels between Android components as a
 * Parcelable. The parcel layout is the superclass data first, then the three typed lists, then the
 * prompt. The Parcel constructor reads the values back in that exact order, so writeToParcel and
 * the constructor must always change together.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class ReviewOptionsRemoteModel extends BaseRemoteModel {

    private List<ReviewTagModel> tagList;
    private List<ReviewOptionModel> optionList;
    private List<ReviewUserSizeInfoModel> userSizeInfoList;
    private ReviewPromptModel promptInfo;

    public ReviewOptionsRemoteModel() {
    }

    public List<ReviewTagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<ReviewTagModel> tagList) {
        this.tagList = tagList;
    }

    public List<ReviewOptionModel> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<ReviewOptionModel> optionList) {
        this.optionList = optionList;
    }

    public List<ReviewUserSizeInfoModel> getUserSizeInfoList() {
        return userSizeInfoList;
    }

    public void setUserSizeInfoList(List<ReviewUserSizeInfoModel> userSizeInfoList) {
        this.userSizeInfoList = userSizeInfoList;
    }

    public ReviewPromptModel getPromptInfo() {
        return promptInfo;
    }

    public void setPromptInfo(ReviewPromptModel promptInfo) {
        this.promptInfo = promptInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the Parcel constructor calls super(in) before it
        // reads any field, and a Parcel is read strictly by position.
        super.writeToParcel(dest, flags);
        // writeTypedList writes a -1 marker for a null list, and createTypedArrayList turns that
        // marker back into null, so a missing list stays null after the round trip.
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.optionList);
        dest.writeTypedList(this.userSizeInfoList);
        dest.writeParcelable(this.promptInfo, flags);
    }

    protected ReviewOptionsRemoteModel(Parcel in) {
        super(in);
        this.tagList = in.createTypedArrayList(ReviewTagModel.CREATOR);
        this.optionList = in.createTypedArrayList(ReviewOptionModel.CREATOR);
        this.userSizeInfoList = in.createTypedArrayList(ReviewUserSizeInfoModel.CREATOR);
        // writeParcelable records the object's class name, and readParcelable needs a class loader
        // to rebuild a ReviewPromptModel from it; a null prompt comes back as null.
        this.promptInfo = in.readParcelable(ReviewPromptModel.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances, and the typed list reads in other parcels
     * depend on it.
     */
    public static final Parcelable.Creator<ReviewOptionsRemoteModel> CREATOR = new Parcelable.Creator<ReviewOptionsRemoteModel>() {
        @Override
        public ReviewOptionsRemoteModel createFromParcel(Parcel source) {
            return new ReviewOptionsRemoteModel(source);
        }

        @Override
        public ReviewOptionsRemoteModel[] newArray(int size) {
            return new ReviewOptionsRemoteModel[size];
        }
    };
}
