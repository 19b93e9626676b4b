/*
 * Holds one page of a comment list reply: an average score, size options, tags, comment entries
 * and an isLastPage value kept as an int. The class extends BaseRemoteBean, whose data is written
 * first by super.writeToParcel and read first by super(in). The fields here follow in a fixed
 * order that both methods must share: commentAvg, size options, tags, comments, then isLastPage.
 * Each list holds Parcelable models that are rebuilt through their own CREATOR.
 */
package com.selritix.jollychic.ui.account.review.model.commentdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.review.model.ReviewSizeOptionModel;

import java.util.List;

public class CommentListRemoteBean extends BaseRemoteBean {
    private double commentAvg;
    private List<ReviewSizeOptionModel> sizeOptionList;
    private List<CommentTagModel> tagList;
    private List<CommentItemInfoModel> commentList;
    /**
     * Kept as the int it was given; this class attaches no meaning to particular values.
     */
    private int isLastPage;

    public CommentListRemoteBean() {
        //empty
    }

    public double getCommentAvg() {
        return commentAvg;
    }

    public void setCommentAvg(double commentAvg) {
        this.commentAvg = commentAvg;
    }

    public List<ReviewSizeOptionModel> getSizeOptionList() {
        return sizeOptionList;
    }

    public void setSizeOptionList(List<ReviewSizeOptionModel> sizeOptionList) {
        this.sizeOptionList = sizeOptionList;
    }

    public List<CommentTagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<CommentTagModel> tagList) {
        this.tagList = tagList;
    }

    public List<CommentItemInfoModel> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentItemInfoModel> commentList) {
        this.commentList = commentList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, since the Parcel constructor calls super(in) before reading anything
        // else.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.commentAvg);
        // writeTypedList stores only each element's data, not its class, so the reader must name
        // the exact CREATOR; an element of a subclass would be rebuilt as the base model.
        dest.writeTypedList(this.sizeOptionList);
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.commentList);
        dest.writeInt(this.isLastPage);
    }

    protected CommentListRemoteBean(Parcel in) {
        super(in);
        this.commentAvg = in.readDouble();
        // A list written as null comes back as null, and an empty list comes back empty.
        this.sizeOptionList = in.createTypedArrayList(ReviewSizeOptionModel.CREATOR);
        this.tagList = in.createTypedArrayList(CommentTagModel.CREATOR);
        this.commentList = in.createTypedArrayList(CommentItemInfoModel.CREATOR);
        this.isLastPage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentListRemoteBean> CREATOR = new Parcelable.Creator<CommentListRemoteBean>() {
        @Override
        public CommentListRemoteBean createFromParcel(Parcel source) {
            return new CommentListRemoteBean(source);
        }

        @Override
        public CommentListRemoteBean[] newArray(int size) {
            return new CommentListRemoteBean[size];
        }
    };
}
