/*
 * Describes one item in a review form: two integer ids, an image link, two lists of tag models,
 * integer flags and positions, and a tips string. Callers fill it through setters or rebuild it
 * from a Parcel via CREATOR. writeToParcel and the Parcel constructor must list all ten fields in
 * the same order, because a mismatch shifts every later read. isNeedShowUserSize turns one integer
 * flag into a boolean for callers.
 */
package com.selritix.jollychic.ui.account.review.model.write;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.review.model.ReviewTagModel;

import java.util.List;

/**
 * 提交评论-商品信息模型
 */
public class ReviewGoodsInfoModel extends BaseParcelableModel {

    private int goodsId;
    private int orderGoodsId;
    private String wholeImgLink;
    private List<ReviewTagModel> badTagList;
    private List<ReviewTagModel> goodTagList;

    private int isShowUserSize;
    private int isCashBack;//是否是返现评论
    private String contentTips;//内容提示语
    private int cashBackLabelPos;
    private int cashBackPhotoPos;

    /**
     * Only the exact value 1 counts as true; 0, 2 or -1 all give false, so any other non-zero flag
     * does not turn it on.
     */
    public boolean isNeedShowUserSize() {
        return isShowUserSize == 1;
    }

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

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it show up
     * here and in the next writeToParcel.
     */
    public List<ReviewTagModel> getBadTagList() {
        return badTagList;
    }

    public void setBadTagList(List<ReviewTagModel> badTagList) {
        this.badTagList = badTagList;
    }

    public List<ReviewTagModel> getGoodTagList() {
        return goodTagList;
    }

    public void setGoodTagList(List<ReviewTagModel> goodTagList) {
        this.goodTagList = goodTagList;
    }

    public int getIsShowUserSize() {
        return isShowUserSize;
    }

    public void setIsShowUserSize(int isShowUserSize) {
        this.isShowUserSize = isShowUserSize;
    }

    public int getIsCashBack() {
        return isCashBack;
    }

    public void setIsCashBack(int isCashBack) {
        this.isCashBack = isCashBack;
    }

    public int getCashBackLabelPos() {
        return cashBackLabelPos;
    }

    public void setCashBackLabelPos(int cashBackLabelPos) {
        this.cashBackLabelPos = cashBackLabelPos;
    }

    public int getCashBackPhotoPos() {
        return cashBackPhotoPos;
    }

    public void setCashBackPhotoPos(int cashBackPhotoPos) {
        this.cashBackPhotoPos = cashBackPhotoPos;
    }

    public String getContentTips() {
        return contentTips;
    }

    public void setContentTips(String contentTips) {
        this.contentTips = contentTips;
    }

    public ReviewGoodsInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeInt(this.orderGoodsId);
        dest.writeString(this.wholeImgLink);
        // writeTypedList records a null list differently from an empty one, so after a round trip
        // a null tag list stays null and an empty one stays empty; each element is written through
        // ReviewTagModel's own writeToParcel.
        dest.writeTypedList(this.badTagList);
        dest.writeTypedList(this.goodTagList);

        // The second group of five fields follows the lists; adding a field means inserting it at
        // the same spot here and in the Parcel constructor.
        dest.writeInt(this.isShowUserSize);
        dest.writeInt(this.isCashBack);
        dest.writeString(this.contentTips);
        dest.writeInt(this.cashBackLabelPos);
        dest.writeInt(this.cashBackPhotoPos);
    }

    protected ReviewGoodsInfoModel(Parcel in) {
        this.goodsId = in.readInt();
        this.orderGoodsId = in.readInt();
        this.wholeImgLink = in.readString();
        // Both tag lists are rebuilt with ReviewTagModel.CREATOR in the order they were written,
        // bad list first; swapping these two lines would silently exchange the lists, since both
        // have the same element type.
        this.badTagList = in.createTypedArrayList(ReviewTagModel.CREATOR);
        this.goodTagList = in.createTypedArrayList(ReviewTagModel.CREATOR);

        this.isShowUserSize = in.readInt();
        this.isCashBack = in.readInt();
        this.contentTips = in.readString();
        this.cashBackLabelPos = in.readInt();
        this.cashBackPhotoPos = in.readInt();
    }

    public static final Parcelable.Creator<ReviewGoodsInfoModel> CREATOR = new Parcelable.Creator<ReviewGoodsInfoModel>() {
        @Override
        public ReviewGoodsInfoModel createFromParcel(Parcel source) {
            return new ReviewGoodsInfoModel(source);
        }

        @Override
        public ReviewGoodsInfoModel[] newArray(int size) {
            return new ReviewGoodsInfoModel[size];
        }
    };
}
