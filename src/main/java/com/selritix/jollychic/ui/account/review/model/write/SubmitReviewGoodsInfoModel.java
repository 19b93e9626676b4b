/*
 * Gathers what a user enters for one item before submission: item ids, a list of image strings, an
 * integer star value, text content, a tag id string, a size tag value id and a list of
 * SubmitReviewUserSizeModel entries. The object is filled through setters and can be passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor share one field
 * order, so both must change together.
 */
package com.selritix.jollychic.ui.account.review.model.write;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * 提交评论-提交的商品信息
 */
public class SubmitReviewGoodsInfoModel extends BaseParcelableModel {
    private int goodsId;
    private int orderGoodsId;
    private List<String> imgList;
    /**
     * star is stored as given with no range check, so 0 or negative values pass through unchanged.
     */
    private int star;
    private String content;
    /**
     * tagIds is one String rather than a list; this class stores and parcels it as given, without
     * splitting or checking it.
     */
    private String tagIds;
    private int sizeTagValueId;

    private List<SubmitReviewUserSizeModel> userSizeList;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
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

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public int getSizeTagValueId() {
        return sizeTagValueId;
    }

    public void setSizeTagValueId(int sizeTagValueId) {
        this.sizeTagValueId = sizeTagValueId;
    }

    public List<SubmitReviewUserSizeModel> getUserSizeList() {
        return userSizeList;
    }

    public void setUserSizeList(List<SubmitReviewUserSizeModel> userSizeList) {
        this.userSizeList = userSizeList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeInt(this.orderGoodsId);
        // writeStringList pairs with createStringArrayList in the constructor; a null imgList
        // comes back as null and an empty one as an empty list.
        dest.writeStringList(this.imgList);
        dest.writeInt(this.star);
        dest.writeString(this.content);
        dest.writeString(this.tagIds);
        dest.writeInt(this.sizeTagValueId);

        // The user size list goes last in both writer and reader; each entry is written by
        // SubmitReviewUserSizeModel.writeToParcel and rebuilt by its CREATOR.
        dest.writeTypedList(this.userSizeList);
    }

    public SubmitReviewGoodsInfoModel() {
    }

    protected SubmitReviewGoodsInfoModel(Parcel in) {
        this.goodsId = in.readInt();
        this.orderGoodsId = in.readInt();
        this.imgList = in.createStringArrayList();
        this.star = in.readInt();
        this.content = in.readString();
        this.tagIds = in.readString();
        this.sizeTagValueId = in.readInt();

        this.userSizeList = in.createTypedArrayList(SubmitReviewUserSizeModel.CREATOR);
    }

    public static final Parcelable.Creator<SubmitReviewGoodsInfoModel> CREATOR = new Parcelable.Creator<SubmitReviewGoodsInfoModel>() {
        @Override
        public SubmitReviewGoodsInfoModel createFromParcel(Parcel source) {
            return new SubmitReviewGoodsInfoModel(source);
        }

        @Override
        public SubmitReviewGoodsInfoModel[] newArray(int size) {
            return new SubmitReviewGoodsInfoModel[size];
        }
    };
}
