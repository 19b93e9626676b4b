/*
 * Holds one review with its author alias and avatar, star count, text, size and attribute strings,
 * reply, like state and count, add time and image list, and carries it as a Parcelable. Its parcel
 * layout is fixed by the order in writeToParcel, and the Parcel constructor reads that order back
 * field by field, with the image list last. CREATOR is how the platform rebuilds single instances
 * and arrays.
 */
package com.selritix.jollychic.ui.account.review.model.commentdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One review of a goods item as the comment list and the goods detail show it: who wrote it, its
 * stars, text, size and attributes, images, the official reply and its likes (isLike 1 = liked by
 * this shopper).
 */
public class CommentInfoModel extends BaseParcelableModel {
    private int commentId;
    private String alias;
    private String avatar;
    private int star;
    private String content;
    private String userSizeStr;
    private String goodsAttrStr;
    private String replyMsg;
    private int isLike;
    private long likeCount;
    private long addTime;
    private List<String> imgList;

    public CommentInfoModel() {
        //empty
    }

    /**
     * Reads the twelve fields in writeToParcel's order. Neither this constructor nor writeToParcel
     * touches the base class's parcel part, so the two stay in step. Adding a base call to only
     * one side would shift every read.
     */
    protected CommentInfoModel(Parcel in) {
        this.commentId = in.readInt();
        this.alias = in.readString();
        this.avatar = in.readString();
        this.star = in.readInt();
        this.content = in.readString();
        this.userSizeStr = in.readString();
        this.goodsAttrStr = in.readString();
        this.replyMsg = in.readString();
        this.isLike = in.readInt();
        this.likeCount = in.readLong();
        this.addTime = in.readLong();
        // createStringArrayList returns null when a null list was written, so imgList can be null
        // after unparcelling and callers must check it.
        this.imgList = in.createStringArrayList();
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserSizeStr() {
        return userSizeStr;
    }

    public void setUserSizeStr(String userSizeStr) {
        this.userSizeStr = userSizeStr;
    }

    public String getGoodsAttrStr() {
        return goodsAttrStr;
    }

    public void setGoodsAttrStr(String goodsAttrStr) {
        this.goodsAttrStr = goodsAttrStr;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentId);
        dest.writeString(this.alias);
        dest.writeString(this.avatar);
        dest.writeInt(this.star);
        dest.writeString(this.content);
        dest.writeString(this.userSizeStr);
        dest.writeString(this.goodsAttrStr);
        dest.writeString(this.replyMsg);
        dest.writeInt(this.isLike);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.addTime);
        // A null list is passed through as null so the reader gets null back. Otherwise a new
        // ArrayList holding the current contents is written.
        dest.writeStringList(this.imgList == null ? null : new ArrayList<>(this.imgList));
    }

    public static final Parcelable.Creator<CommentInfoModel> CREATOR = new Parcelable.Creator<CommentInfoModel>() {
        @Override
        public CommentInfoModel createFromParcel(Parcel source) {
            return new CommentInfoModel(source);
        }

        @Override
        public CommentInfoModel[] newArray(int size) {
            return new CommentInfoModel[size];
        }
    };
}
