/*
 * Carries the review-form choices from a remote response: a tag list, an option list, a user
 * size-info list and one prompt object, on top of the base remote-response fields. Each list is
 * parceled as a typed list and rebuilt through its element type's CREATOR, and the prompt is
 * parceled as a single Parcelable, all after the parent's fields. Writing and reading must keep
 * the same order: tags, options, size info, prompt.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionModel;
import com.selritix.jollychic.ui.account.review.model.ReviewPromptModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;

import java.util.List;

/**
 *  评论选择项
 */
public class ReviewOptionRemoteBean extends BaseRemoteBean {

    public static final Parcelable.Creator<ReviewOptionRemoteBean> CREATOR = new Parcelable.Creator<ReviewOptionRemoteBean>() {
        @Override
        public ReviewOptionRemoteBean createFromParcel(Parcel in) {
            return new ReviewOptionRemoteBean(in);
        }

        @Override
        public ReviewOptionRemoteBean[] newArray(int size) {
            return new ReviewOptionRemoteBean[size];
        }
    };
    /**
     * Stays null until set; after a Parcel round trip a null list comes back as null, not as an
     * empty list.
     */
    private List<ReviewTagBean> tagList;
    //评论选择选项列表
    private List<ReviewOptionModel> optionList;
    private List<ReviewUserSizeInfoModel> userSizeInfoList;
    private ReviewPromptModel promptInfo;

    public List<ReviewTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<ReviewTagBean> tagList) {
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
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element through its own writeToParcel without a class name,
        // so the reader must name the matching CREATOR, as the constructor does.
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.optionList);
        dest.writeTypedList(this.userSizeInfoList);
        // writeParcelable records the class name with the object, so reading it back needs a class
        // loader that can load that class; a null prompt is written and read back as null.
        dest.writeParcelable(this.promptInfo, flags);
    }

    public ReviewOptionRemoteBean() {
    }

    protected ReviewOptionRemoteBean(Parcel in) {
        super(in);
        this.tagList = in.createTypedArrayList(ReviewTagBean.CREATOR);
        this.optionList = in.createTypedArrayList(ReviewOptionModel.CREATOR);
        this.userSizeInfoList = in.createTypedArrayList(ReviewUserSizeInfoModel.CREATOR);
        // ReviewPromptModel's class loader resolves the class name that writeParcelable recorded.
        this.promptInfo = in.readParcelable(ReviewPromptModel.class.getClassLoader());
    }

}
