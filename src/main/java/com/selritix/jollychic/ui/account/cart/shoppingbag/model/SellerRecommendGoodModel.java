/*
 * Wraps one recommended goods item for a cart row together with its position and a source code,
 * and moves them through an Android Parcel after the base model's fields. The source code
 * separates wish-list items from other recommendations.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

/**
 * 推荐商品
 */
public class SellerRecommendGoodModel extends BaseSellerModel {

    /**
     * Source codes for recommendType; only DATA_FROM_WISHLIST is tested in this class.
     */
    public final static int DATA_FROM_WISHLIST = 1;
    public final static int DATA_FROM_RECOMMEND = 2;

    /**
     * Stored and parcelled as given; nothing here ties it to the row's place in any list.
     */
    private int position;
    private int recommendType;
    private GoodsGeneralModel recommendGood;

    public SellerRecommendGoodModel(int shoppingBagType) {
        super(shoppingBagType);
    }

    public SellerRecommendGoodModel(int shoppingBagType, int parentShoppingBagType) {
        super(shoppingBagType, parentShoppingBagType);
    }

    public GoodsGeneralModel getRecommendGood() {
        return recommendGood;
    }

    public void setRecommendGood(GoodsGeneralModel recommendGood) {
        this.recommendGood = recommendGood;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order is position, goods, type, which differs from the field order; the
        // constructor reads the same sequence, so both must change together.
        dest.writeInt(this.position);
        dest.writeParcelable(this.recommendGood, flags);
        dest.writeInt(this.recommendType);
    }

    protected SellerRecommendGoodModel(Parcel in) {
        super(in);
        this.position = in.readInt();
        this.recommendGood = in.readParcelable(GoodsGeneralModel.class.getClassLoader());
        this.recommendType = in.readInt();
    }

    public boolean isFromWishList() {
        // Only code 1 counts: 2, the default 0 and any other value all give false.
        return recommendType == DATA_FROM_WISHLIST;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerRecommendGoodModel> CREATOR = new Parcelable.Creator<SellerRecommendGoodModel>() {
        @Override
        public SellerRecommendGoodModel createFromParcel(Parcel source) {
            return new SellerRecommendGoodModel(source);
        }

        @Override
        public SellerRecommendGoodModel[] newArray(int size) {
            return new SellerRecommendGoodModel[size];
        }
    };
}
