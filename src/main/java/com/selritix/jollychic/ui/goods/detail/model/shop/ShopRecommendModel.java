/*
 * Holds one shop-recommendation entry on the goods detail page and carries it between components
 * as a Parcelable: shop identity and display Strings, a shop-level goods list and several int
 * values. writeToParcel and the Parcel constructor form a pair that must list the fields in the
 * same order and with the same types. CREATOR is the entry point Android uses to rebuild an
 * instance from a Parcel.
 */
package com.selritix.jollychic.ui.goods.detail.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

/**
 * <pre>
 * desc    : 商品详情-店铺推荐商品列表条目信息
 * </pre>
 */

public class ShopRecommendModel extends BaseParcelableModel {

    private int shopId;
    //店铺名称
    private String shopName;
    private String shopDesc;
    //店铺图标
    private String shopLogo;
    private String deepLink;
    private int siteId;
    //全部商品
    private int shopGoodsCount;
    //商品列表
    private List<GoodsGeneralModel> goodsList;
    //店铺样式
    private int shopShowType;
    //店铺评分
    private String shopScore;
    //icon链接
    private String icon;
    private int liveChatStatus;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getShopGoodsCount() {
        return shopGoodsCount;
    }

    public void setShopGoodsCount(int shopGoodsCount) {
        this.shopGoodsCount = shopGoodsCount;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getShopShowType() {
        return shopShowType;
    }

    public void setShopShowType(int shopShowType) {
        this.shopShowType = shopShowType;
    }

    public String getShopScore() {
        return shopScore;
    }

    public void setShopScore(String shopScore) {
        this.shopScore = shopScore;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLiveChatStatus() {
        return liveChatStatus;
    }

    public void setLiveChatStatus(int liveChatStatus) {
        this.liveChatStatus = liveChatStatus;
    }

    /**
     * Used when the model is built field by field through the setters; unset ints stay 0 and unset
     * references stay null.
     */
    public ShopRecommendModel() {
    }

    /**
     * Writes each field in declaration order; a field added here must also be read at the same
     * position in ShopRecommendModel(Parcel), or every later read is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopDesc);
        dest.writeString(this.shopLogo);
        dest.writeString(this.deepLink);
        dest.writeInt(this.siteId);
        dest.writeInt(this.shopGoodsCount);
        // A null goodsList is written as a length of -1 and comes back as null, while an empty
        // list comes back as an empty ArrayList.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.shopShowType);
        dest.writeString(this.shopScore);
        dest.writeString(this.icon);
        dest.writeInt(this.liveChatStatus);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; ints and Strings carry no
     * tags, so the order alone tells which value is which.
     */
    protected ShopRecommendModel(Parcel in) {
        this.shopId = in.readInt();
        this.shopName = in.readString();
        this.shopDesc = in.readString();
        this.shopLogo = in.readString();
        this.deepLink = in.readString();
        this.siteId = in.readInt();
        this.shopGoodsCount = in.readInt();
        // Each element is rebuilt through GoodsGeneralModel.CREATOR, the counterpart of the
        // writeTypedList call.
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.shopShowType = in.readInt();
        this.shopScore = in.readString();
        this.icon = in.readString();
        this.liveChatStatus = in.readInt();
    }

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ShopRecommendModel> CREATOR = new Parcelable.Creator<ShopRecommendModel>() {
        @Override
        public ShopRecommendModel createFromParcel(Parcel source) {
            return new ShopRecommendModel(source);
        }

        @Override
        public ShopRecommendModel[] newArray(int size) {
            return new ShopRecommendModel[size];
        }
    };
    
    
}
