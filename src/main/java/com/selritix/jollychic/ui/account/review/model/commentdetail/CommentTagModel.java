/*
 * Holds one review tag's id, name and count text and carries it as a Parcelable. The three fields
 * are written and read in the same order, and CREATOR rebuilds instances.
 */
package com.selritix.jollychic.ui.account.review.model.commentdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * A review tag of a goods item ("true to size") with how many reviews carry it; the comment list
 * filters by its tagId.
 */
public class CommentTagModel extends BaseParcelableModel {
    private int tagId;
    private String tagName;
    /**
     * Kept as a String, not a number, so any count arithmetic must parse it first. A null value
     * stays null through parcelling.
     */
    private String tagNum;

    public CommentTagModel() {
        //empty
    }

    /**
     * Reads tagId, tagName and tagNum without reading a base part, matching writeToParcel, which
     * also writes none. A base call added to one side only would shift these reads.
     */
    protected CommentTagModel(Parcel in) {
        this.tagId = in.readInt();
        this.tagName = in.readString();
        this.tagNum = in.readString();
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagNum() {
        return tagNum;
    }

    public void setTagNum(String tagNum) {
        this.tagNum = tagNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        dest.writeString(this.tagNum);
    }

    public static final Parcelable.Creator<CommentTagModel> CREATOR = new Parcelable.Creator<CommentTagModel>() {
        @Override
        public CommentTagModel createFromParcel(Parcel source) {
            return new CommentTagModel(source);
        }

        @Override
        public CommentTagModel[] newArray(int size) {
            return new CommentTagModel[size];
        }
    };
}
