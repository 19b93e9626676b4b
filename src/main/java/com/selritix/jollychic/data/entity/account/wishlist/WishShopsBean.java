/*
 * A followed store's entry: ID, name, logo image, follow status and deep link, bound to JSON keys
 * of the same names by the annotated accessors. Three string getters turn null into an empty
 * string so callers can use the result directly; getDeepLink does not. The parcel layout holds
 * only these five fields, written and read in one fixed order, and the parent's write method and
 * Parcel constructor are never called.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 心愿单店铺信息
 */
public class WishShopsBean extends BaseParcelableBean {

    /**
     * WishShopListBean uses this to rebuild each store in its typed list.
     */
    public static final Parcelable.Creator<WishShopsBean> CREATOR = new Parcelable.Creator<WishShopsBean>() {
        @Override
        public WishShopsBean createFromParcel(Parcel source) {
            return new WishShopsBean(source);
        }

        @Override
        public WishShopsBean[] newArray(int size) {
            return new WishShopsBean[size];
        }
    };
    //店铺ID
    private String storeId;
    //店铺名称
    private String storeName;
    //店铺logo
    private String storeLogoImage;
    //关注状态(1：已关注 ，0：取消关注，2 ：加关注(取消后记录服务端，2的时候服务端悄咪咪的不记录))，3 店铺已更新
    private int status;
    //店铺跳转路径
    private String deepLink;

    public WishShopsBean() {
        super();
    }

    /**
     * Returns "" when storeId is null, but the field itself can still be null and is parceled as
     * null.
     */
    @JSONField(name = "storeId")
    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    @JSONField(name = "storeId")
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @JSONField(name = "storeName")
    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    @JSONField(name = "storeName")
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @JSONField(name = "storeLogoImage")
    public String getStoreLogoImage() {
        return storeLogoImage == null ? "" : storeLogoImage;
    }

    @JSONField(name = "storeLogoImage")
    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    /**
     * Holds the follow-state codes listed in the field comment; nothing here checks the range, so
     * any int from the response is kept.
     */
    @JSONField(name = "status")
    public int getStatus() {
        return status;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unlike the other string getters, this one can return null.
     */
    @JSONField(name = "deepLink")
    public String getDeepLink() {
        return deepLink;
    }

    @JSONField(name = "deepLink")
    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeLogoImage);
        dest.writeInt(this.status);
        dest.writeString(this.deepLink);
    }

    /**
     * Does not call super(in), so the parent's no-arg constructor runs implicitly and nothing is
     * read for the parent, matching writeToParcel.
     */
    protected WishShopsBean(Parcel in) {
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.storeLogoImage = in.readString();
        this.status = in.readInt();
        this.deepLink = in.readString();
    }
}
