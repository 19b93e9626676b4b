/*
 * Model for a store header module, as parsed from JSON. It holds the logo and background images,
 * the store name, a liked flag kept as an int, tabs, rating text, follower count text, coupons and
 * the coupon area's background colour and image. isLiked turns the raw int into a boolean. The
 * object travels as a Parcelable, writing eleven fields after the base data in one fixed order
 * that the Parcel constructor reads back.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreCouponModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreTabModel;

import java.util.List;

public class StoreHeaderEdtionModel extends BaseEdtionModel {

    private String logoImg;
    private String bgImg;
    private String storeName;
    /**
     * Stored as the raw number from JSON; only the value 1 means liked.
     */
    private int liked;
    /**
     * Tab entries are rebuilt from a Parcel with StoreTabModel.CREATOR.
     */
    private List<StoreTabModel> tabList;
    private String score;//店铺评分
    private String scoreTips;//店铺评分文案
    private String followers;//店粉丝数
    /**
     * Coupon entries are rebuilt from a Parcel with StoreCouponModel.CREATOR.
     */
    private List<StoreCouponModel> couponList;//优惠券
    private String couponBgColor;
    private String couponBgImgUrl;

    /**
     * Returns true only when liked is exactly 1, so 0, 2 or -1 all give false.
     */
    public boolean isLiked() {
        return liked == 1;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getLiked() {
        return liked;
    }

    /**
     * The setter takes the raw int with no check, so set 1 to make isLiked return true.
     */
    public void setLiked(int liked) {
        this.liked = liked;
    }

    public List<StoreTabModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<StoreTabModel> tabList) {
        this.tabList = tabList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreTips() {
        return scoreTips;
    }

    public void setScoreTips(String scoreTips) {
        this.scoreTips = scoreTips;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public List<StoreCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<StoreCouponModel> couponList) {
        this.couponList = couponList;
    }

    public String getCouponBgColor() {
        return couponBgColor;
    }

    public void setCouponBgColor(String couponBgColor) {
        this.couponBgColor = couponBgColor;
    }

    public String getCouponBgImgUrl() {
        return couponBgImgUrl;
    }

    public void setCouponBgImgUrl(String couponBgImgUrl) {
        this.couponBgImgUrl = couponBgImgUrl;
    }

    /**
     * fastjson needs this no-argument constructor to create the object before it calls the
     * setters.
     */
    public StoreHeaderEdtionModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.logoImg);
        dest.writeString(this.bgImg);
        dest.writeString(this.storeName);
        dest.writeInt(this.liked);
        // A null list is marked in the Parcel and read back as null, not as an empty list.
        dest.writeTypedList(this.tabList);
        dest.writeString(this.score);
        dest.writeString(this.scoreTips);
        dest.writeString(this.followers);
        dest.writeTypedList(this.couponList);
        dest.writeString(this.couponBgColor);
        dest.writeString(this.couponBgImgUrl);
    }

    /**
     * Reads follow writeToParcel exactly: three strings, an int, the tab list, three strings, the
     * coupon list, then two strings. Because many neighbouring fields are strings, a swapped read
     * moves text into the wrong field without any error.
     */
    protected StoreHeaderEdtionModel(Parcel in) {
        super(in);
        this.logoImg = in.readString();
        this.bgImg = in.readString();
        this.storeName = in.readString();
        this.liked = in.readInt();
        this.tabList = in.createTypedArrayList(StoreTabModel.CREATOR);
        this.score = in.readString();
        this.scoreTips = in.readString();
        this.followers = in.readString();
        this.couponList = in.createTypedArrayList(StoreCouponModel.CREATOR);
        this.couponBgColor = in.readString();
        this.couponBgImgUrl = in.readString();
    }

    public static final Parcelable.Creator<StoreHeaderEdtionModel> CREATOR = new Parcelable.Creator<StoreHeaderEdtionModel>() {
        @Override
        public StoreHeaderEdtionModel createFromParcel(Parcel source) {
            return new StoreHeaderEdtionModel(source);
        }

        @Override
        public StoreHeaderEdtionModel[] newArray(int size) {
            return new StoreHeaderEdtionModel[size];
        }
    };

    /**
     * Returning 0 tells Android that the parcelled data holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
