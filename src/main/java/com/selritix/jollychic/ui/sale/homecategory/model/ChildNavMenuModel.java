/*
 * Holds one child entry of a navigation menu, with its target, link, image, tracking and title
 * values, and moves it between Android components through a Parcel. Values are filled in through
 * setters after the no-argument constructor. writeToParcel and the Parcel constructor must keep
 * the same field order, which CREATOR relies on when it rebuilds an object.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ChildNavMenuModel extends BaseParcelableModel {

    private int id;
    //id
    private String targetId;
    //类型
    private int targetType;
    //名称
    private String targetName;
    //图片路径
    private String targetImg;
    //埋点code
    private String trackCode;
    private int goodsId;
    private int targetStyle;
    //链接
    private String targetLink;
    //链接类型
    private int linkType;
    //落地页名称
    private String landPageName;
    private String biTrackingCode;

    //标题名字
    private String titleName;

    //标题背景色
    private String titleBgColor;

    //排行榜
    private int rankingListType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetImg() {
        return targetImg;
    }

    public void setTargetImg(String targetImg) {
        this.targetImg = targetImg;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getTargetStyle() {
        return targetStyle;
    }

    public void setTargetStyle(int targetStyle) {
        this.targetStyle = targetStyle;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLandPageName() {
        return landPageName;
    }

    public void setLandPageName(String landPageName) {
        this.landPageName = landPageName;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleBgColor() {
        return titleBgColor;
    }

    public void setTitleBgColor(String titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public int getRankingListType() {
        return rankingListType;
    }

    public void setRankingListType(int rankingListType) {
        this.rankingListType = rankingListType;
    }

    /**
     * Leaves every int at zero and every String at null until the setters run; null strings still
     * pass through the Parcel, because writeString and readString carry null.
     */
    public ChildNavMenuModel() {
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six ints and nine strings in a fixed sequence; adding, removing or moving a field
        // here without the same change in the Parcel constructor shifts every later read onto the
        // wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.targetId);
        dest.writeInt(this.targetType);
        dest.writeString(this.targetName);
        dest.writeString(this.targetImg);
        dest.writeString(this.trackCode);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.targetStyle);
        dest.writeString(this.targetLink);
        dest.writeInt(this.linkType);
        dest.writeString(this.landPageName);
        dest.writeString(this.biTrackingCode);
        dest.writeString(this.titleName);
        dest.writeString(this.titleBgColor);
        dest.writeInt(this.rankingListType);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, from id to
     * rankingListType; no super call is made, matching writeToParcel, which writes only this
     * class's fields.
     */
    protected ChildNavMenuModel(Parcel in) {
        this.id = in.readInt();
        this.targetId = in.readString();
        this.targetType = in.readInt();
        this.targetName = in.readString();
        this.targetImg = in.readString();
        this.trackCode = in.readString();
        this.goodsId = in.readInt();
        this.targetStyle = in.readInt();
        this.targetLink = in.readString();
        this.linkType = in.readInt();
        this.landPageName = in.readString();
        this.biTrackingCode = in.readString();
        this.titleName = in.readString();
        this.titleBgColor = in.readString();
        this.rankingListType = in.readInt();
    }

    /**
     * Lets Parcel and Intent code rebuild instances: createFromParcel passes the source to the
     * protected constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Parcelable.Creator<ChildNavMenuModel> CREATOR = new Parcelable.Creator<ChildNavMenuModel>() {
        @Override
        public ChildNavMenuModel createFromParcel(Parcel source) {
            return new ChildNavMenuModel(source);
        }

        @Override
        public ChildNavMenuModel[] newArray(int size) {
            return new ChildNavMenuModel[size];
        }
    };
}
