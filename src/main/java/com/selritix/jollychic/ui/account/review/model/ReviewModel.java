/*
 * Parcelable review with seven scalar fields and five lists. writeToParcel writes the base model,
 * the seven scalars, then the photo urls as a string list, then the four typed lists. The Parcel
 * constructor reads them back in that exact order. Photos cross the parcel as plain strings, so
 * each ImageUrlModel is rebuilt from its url on read. The getters stand in a fresh empty list for
 * a null field, which keeps writeToParcel from writing a null list.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.review.reviewlist.model.ReplyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One review of a goods list: who wrote it and when (addTime in seconds), the stars, the text,
 * the photos, the answered options, the bought SKU, the reviewer's sizes and the shop's replies.
 * The lists are never null.
 */
public class ReviewModel extends BaseParcelableModel {

    private int commentId;
    private int addTime;
    private String userName;
    private String avatar;
    private String content;
    private int star;
    private String goodsAttr;
    /**
     * Field initializers run after super(in) in the Parcel constructor, so imgList is already an
     * empty list when the loop there adds to it.
     */
    private List<ImageUrlModel> imgList = new ArrayList<>();
    private List<ReviewOptionResultModel> optionList = new ArrayList<>();
    private List<ReviewOptionResultModel> goodsAttrList = new ArrayList<>();
    private List<ReviewUserSizeInfoModel> userSizeInfoList = new ArrayList<>();
    private List<ReplyModel> replyList = new ArrayList<>();

    public ReviewModel() {
    }

    /**
     * Reads must mirror writeToParcel one for one; swapping star and goodsAttr on only one side,
     * for example, would read a string where an int was written.
     */
    protected ReviewModel(Parcel in) {
        super(in);
        this.commentId = in.readInt();
        this.addTime = in.readInt();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.content = in.readString();
        this.star = in.readInt();
        this.goodsAttr = in.readString();
        // The photos travel as their urls.
        List<String> urls = in.createStringArrayList();
        // urls is not null here because writeToParcel always writes a list, possibly empty. Two
        // urls "a" and "b" become two ImageUrlModel entries in the same order, and a null url
        // becomes an entry with a null imgUrl.
        for (String url : urls) {
            ImageUrlModel image = new ImageUrlModel();
            image.setImgUrl(url);
            this.imgList.add(image);
        }
        // These replace the empty lists set by the field initializers; each is non-null because
        // the writer passes the getters' never-null lists.
        this.optionList = in.createTypedArrayList(ReviewOptionResultModel.CREATOR);
        this.goodsAttrList = in.createTypedArrayList(ReviewOptionResultModel.CREATOR);
        this.userSizeInfoList = in.createTypedArrayList(ReviewUserSizeInfoModel.CREATOR);
        this.replyList = in.createTypedArrayList(ReplyModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.commentId);
        dest.writeInt(this.addTime);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeInt(this.star);
        dest.writeString(this.goodsAttr);
        // ImageUrlModel holds only imgUrl, so the string list loses nothing.
        List<String> urls = new ArrayList<>();
        for (ImageUrlModel image : getImgList()) {
            urls.add(image.getImgUrl());
        }
        dest.writeStringList(urls);
        // Writing through the getters turns a null field into an empty list on the parcel.
        dest.writeTypedList(getOptionList());
        dest.writeTypedList(getGoodsAttrList());
        dest.writeTypedList(getUserSizeInfoList());
        dest.writeTypedList(getReplyList());
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public void setGoodsAttr(String goodsAttr) {
        this.goodsAttr = goodsAttr;
    }

    public List<ImageUrlModel> getImgList() {
        // When the field is null, each call returns a new list, so items added to it are not kept.
        // Only a list passed to setImgList is stored.
        return imgList == null ? new ArrayList<>() : imgList;
    }

    public void setImgList(List<ImageUrlModel> imgList) {
        // This accepts null; the getter then reports an empty list.
        this.imgList = imgList;
    }

    public List<ReviewOptionResultModel> getOptionList() {
        return optionList == null ? new ArrayList<>() : optionList;
    }

    public void setOptionList(List<ReviewOptionResultModel> optionList) {
        this.optionList = optionList;
    }

    public List<ReviewOptionResultModel> getGoodsAttrList() {
        return goodsAttrList == null ? new ArrayList<>() : goodsAttrList;
    }

    public void setGoodsAttrList(List<ReviewOptionResultModel> goodsAttrList) {
        this.goodsAttrList = goodsAttrList;
    }

    public List<ReviewUserSizeInfoModel> getUserSizeInfoList() {
        return userSizeInfoList == null ? new ArrayList<>() : userSizeInfoList;
    }

    public void setUserSizeInfoList(List<ReviewUserSizeInfoModel> userSizeInfoList) {
        this.userSizeInfoList = userSizeInfoList;
    }

    public List<ReplyModel> getReplyList() {
        return replyList == null ? new ArrayList<>() : replyList;
    }

    public void setReplyList(List<ReplyModel> replyList) {
        this.replyList = replyList;
    }

    public static final Creator<ReviewModel> CREATOR = new Creator<ReviewModel>() {
        @Override
        public ReviewModel createFromParcel(Parcel source) {
            return new ReviewModel(source);
        }

        @Override
        public ReviewModel[] newArray(int size) {
            return new ReviewModel[size];
        }
    };
}
