/*
 * Parcelable item for a flash sale special section holding two titles, a list image link, a group
 * id, a show-more flag and its goods; the base item's part of the parcel is empty.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * flash sale special
 */
public class FlashSaleSpecialListBean extends BaseFlashSaleModel {

    /** landTitle */
    private String landTitle;
    /** listTitle */
    private String listTitle;
    /** listImgUrl */
    private String listImgUrl;
    /** groupId */
    private int groupId;
    /** whether can see more */
    private int isShowMore;
    /** goodsList */
    private List<GoodsFlashSaleBean> goodsList;

    public String getLandTitle() {
        return landTitle;
    }

    public void setLandTitle(String landTitle) {
        this.landTitle = landTitle;
    }

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made by a caller show up in this
     * bean.
     */
    public List<GoodsFlashSaleBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsFlashSaleBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public FlashSaleSpecialListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is landTitle, listTitle, listImgUrl, groupId, isShowMore, goodsList; the
        // Parcel constructor reads in the same order, so both must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.landTitle);
        dest.writeString(this.listTitle);
        dest.writeString(this.listImgUrl);
        dest.writeInt(this.groupId);
        dest.writeInt(this.isShowMore);
        // A null goodsList is written as a length of -1 and comes back null from
        // createTypedArrayList, so readers must handle a null list.
        dest.writeTypedList(this.goodsList);
    }

    protected FlashSaleSpecialListBean(Parcel in) {
        // The base constructor reads nothing, so reading starts directly with landTitle.
        super(in);
        this.landTitle = in.readString();
        this.listTitle = in.readString();
        this.listImgUrl = in.readString();
        this.groupId = in.readInt();
        this.isShowMore = in.readInt();
        // Each goods entry is rebuilt by GoodsFlashSaleBean.CREATOR into a new ArrayList.
        this.goodsList = in.createTypedArrayList(GoodsFlashSaleBean.CREATOR);
    }

    public static final Parcelable.Creator<FlashSaleSpecialListBean> CREATOR = new Parcelable.Creator<FlashSaleSpecialListBean>() {
        @Override
        public FlashSaleSpecialListBean createFromParcel(Parcel source) {
            return new FlashSaleSpecialListBean(source);
        }

        @Override
        public FlashSaleSpecialListBean[] newArray(int size) {
            return new FlashSaleSpecialListBean[size];
        }
    };
}
