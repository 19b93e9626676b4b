/*
 * Holds one comment entry, made of a CommentInfoModel and two string lists, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * fields in the same order: image list, comment info, then tag list. That order must stay matched
 * on both sides, or reads shift and fields get mixed up.
 */
package com.selritix.jollychic.ui.account.review.model.commentdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class CommentItemInfoModel extends BaseParcelableModel {
    private List<String> imgList;
    private CommentInfoModel commentInfo;
    private List<String> tagList;

    /**
     * Used when the fields are filled through the setters rather than from a parcel.
     */
    public CommentItemInfoModel() {
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public CommentInfoModel getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfoModel commentInfo) {
        this.commentInfo = commentInfo;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.imgList);
        // writeParcelable stores the concrete class name before the object, so the reader needs a
        // class loader that can resolve it; a null commentInfo is written as null and read back as
        // null.
        dest.writeParcelable(this.commentInfo, flags);
        dest.writeStringList(this.tagList);
    }

    protected CommentItemInfoModel(Parcel in) {
        // A null list written by writeStringList comes back as null here, not as an empty list.
        this.imgList = in.createStringArrayList();
        this.commentInfo = in.readParcelable(CommentInfoModel.class.getClassLoader());
        this.tagList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CommentItemInfoModel> CREATOR = new Parcelable.Creator<CommentItemInfoModel>() {
        @Override
        public CommentItemInfoModel createFromParcel(Parcel source) {
            return new CommentItemInfoModel(source);
        }

        @Override
        public CommentItemInfoModel[] newArray(int size) {
            return new CommentItemInfoModel[size];
        }
    };
}
