/*
 * Bundles the data for an order awaiting review: lists of item, size tag and user size models, a
 * ReviewCashBackInfoModel, a count and an integer flag. Unlike the other models here it extends
 * BaseRemoteModel, whose state is written first by super.writeToParcel and read first by
 * super(in), so this class's fields follow the base fields in the Parcel. Nested models are
 * written through their own writeToParcel and rebuilt with their CREATORs.
 */
package com.selritix.jollychic.ui.account.review.model.write;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;

import java.util.List;

/**
 * 提交评论-未评论订单信息模型
 */
public class UnReviewedOrderInfoModel extends BaseRemoteModel {

    private List<ReviewGoodsInfoModel> goodsList;
    private List<ReviewSizeTagModel> sizeTagList;

    private List<ReviewUserSizeInfoModel> userSizeList;

    private ReviewCashBackInfoModel cashBackInfo;
    private int cashBackCount;//商品返现的数量
    /**
     * showLogistics is kept as a raw int; unlike isNeedShowUserSize in ReviewGoodsInfoModel, this
     * class offers no boolean helper for it.
     */
    private int showLogistics;

    public List<ReviewGoodsInfoModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ReviewGoodsInfoModel> goodsList) {
        this.goodsList = goodsList;
    }

    public List<ReviewSizeTagModel> getSizeTagList() {
        return sizeTagList;
    }

    public void setSizeTagList(List<ReviewSizeTagModel> sizeTagList) {
        this.sizeTagList = sizeTagList;
    }

    public List<ReviewUserSizeInfoModel> getUserSizeList() {
        return userSizeList;
    }

    public void setUserSizeList(List<ReviewUserSizeInfoModel> userSizeList) {
        this.userSizeList = userSizeList;
    }

    public ReviewCashBackInfoModel getCashBackInfo() {
        return cashBackInfo;
    }

    public void setCashBackInfo(ReviewCashBackInfoModel cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    public int getCashBackCount() {
        return cashBackCount;
    }

    public void setCashBackCount(int cashBackCount) {
        this.cashBackCount = cashBackCount;
    }

    public int getShowLogistics() {
        return showLogistics;
    }

    public void setShowLogistics(int showLogistics) {
        this.showLogistics = showLogistics;
    }

    public UnReviewedOrderInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the first call, matching super(in) as the first step of the Parcel
        // constructor; moving either one would shift every later field.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goodsList);
        dest.writeTypedList(this.sizeTagList);

        dest.writeTypedList(this.userSizeList);

        // writeParcelable also records the object's class name so the reader can pick the right
        // creator; a null cashBackInfo is written as null and read back as null.
        dest.writeParcelable(this.cashBackInfo, flags);
        dest.writeInt(this.cashBackCount);
        dest.writeInt(this.showLogistics);
    }

    protected UnReviewedOrderInfoModel(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(ReviewGoodsInfoModel.CREATOR);
        this.sizeTagList = in.createTypedArrayList(ReviewSizeTagModel.CREATOR);

        this.userSizeList = in.createTypedArrayList(ReviewUserSizeInfoModel.CREATOR);

        // Passes the class loader of ReviewCashBackInfoModel so readParcelable can find that class
        // when it resolves the recorded name.
        this.cashBackInfo = in.readParcelable(ReviewCashBackInfoModel.class.getClassLoader());
        this.cashBackCount = in.readInt();
        this.showLogistics = in.readInt();
    }

    public static final Parcelable.Creator<UnReviewedOrderInfoModel> CREATOR = new Parcelable.Creator<UnReviewedOrderInfoModel>() {
        @Override
        public UnReviewedOrderInfoModel createFromParcel(Parcel source) {
            return new UnReviewedOrderInfoModel(source);
        }

        @Override
        public UnReviewedOrderInfoModel[] newArray(int size) {
            return new UnReviewedOrderInfoModel[size];
        }
    };
}
