/*
 * Carries one store's data for a floor (logo, name, score, follower count, follow state, its goods
 * and a link) and makes it Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order after the base class's part, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

/**
 * 楼层数据模型：商家
 * Floor data model: store
 */
public class CommonStoreModel extends BaseCurrencyModel {

    private String                  storeLogoImage;//商家logo
    private String                  storeName;//商家名称
    private String                  storeScore;//商家评分
    /**
     * Held as a String, as is storeScore, so neither is parsed or checked as a number here.
     */
    private String                  followers;//商家粉丝数量
    /**
     * Stored as an int flag rather than a boolean; this class gives it no meaning beyond the raw
     * value.
     */
    private int                     isFollow;//是否已经关注
    private List<GoodsGeneralModel> goodsList;//当前商家商品集合
    private int                     storeId;//商家ID
    private String                  tabCode;//标签code
    private String                  deepLink;//跳转链接

    public String getStoreLogoImage() {
        return storeLogoImage;
    }

    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public CommonStoreModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so its data precedes these fields in the parcel; the
        // constructor reads in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.storeLogoImage);
        dest.writeString(this.storeName);
        dest.writeString(this.storeScore);
        dest.writeString(this.followers);
        dest.writeInt(this.isFollow);
        // writeTypedList records a null list as a marker that createTypedArrayList reads back as
        // null, and each element is written through GoodsGeneralModel's own writeToParcel.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.storeId);
        dest.writeString(this.tabCode);
        dest.writeString(this.deepLink);
    }

    /**
     * Reading order must mirror writeToParcel exactly; adding a field means adding it at the same
     * position in both, or every later value is read from the wrong place.
     */
    protected CommonStoreModel(Parcel in) {
        super(in);
        this.storeLogoImage = in.readString();
        this.storeName = in.readString();
        this.storeScore = in.readString();
        this.followers = in.readString();
        this.isFollow = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.storeId = in.readInt();
        this.tabCode = in.readString();
        this.deepLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; newArray only allocates an empty array of the given
     * size.
     */
    public static final Parcelable.Creator<CommonStoreModel> CREATOR = new Parcelable.Creator<CommonStoreModel>() {
        @Override
        public CommonStoreModel createFromParcel(Parcel source) {
            return new CommonStoreModel(source);
        }

        @Override
        public CommonStoreModel[] newArray(int size) {
            return new CommonStoreModel[size];
        }
    };
}
