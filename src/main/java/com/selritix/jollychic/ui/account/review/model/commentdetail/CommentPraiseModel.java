/*
 * Carries the praise state of one comment, made of its id, a praise value and a like count, and
 * travels as a Parcelable. There is no no-argument constructor, so each instance starts either
 * from the three values or from a parcel. The parcel layout is int, int, long in that order, and
 * writeToParcel and the Parcel constructor must keep it.
 */
package com.selritix.jollychic.ui.account.review.model.commentdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class CommentPraiseModel extends BaseParcelableModel {
    private int commentId;
    private int praise;
    /**
     * A long, so it is written and read with writeLong and readLong; changing it to an int on one
     * side only would misalign the parcel.
     */
    private long likeCount;

    public CommentPraiseModel(int commentId, int praise, long likeCount) {
        this.commentId = commentId;
        this.praise = praise;
        this.likeCount = likeCount;
    }

    protected CommentPraiseModel(Parcel in) {
        this.commentId = in.readInt();
        this.praise = in.readInt();
        this.likeCount = in.readLong();
    }

    public static final Parcelable.Creator<CommentPraiseModel> CREATOR = new Parcelable.Creator<CommentPraiseModel>() {
        @Override
        public CommentPraiseModel createFromParcel(Parcel in) {
            return new CommentPraiseModel(in);
        }

        @Override
        public CommentPraiseModel[] newArray(int size) {
            return new CommentPraiseModel[size];
        }
    };

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentId);
        dest.writeInt(this.praise);
        dest.writeLong(this.likeCount);
    }
}
