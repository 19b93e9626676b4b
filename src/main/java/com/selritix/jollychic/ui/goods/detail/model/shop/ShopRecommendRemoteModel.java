/*
 * Wraps one ShopRecommendModel and an image show type as a remote response, parcelling its own two
 * fields after whatever BaseRemoteModel writes.
 */
package com.selritix.jollychic.ui.goods.detail.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * <pre>
 * desc    : 商品详情-店铺推荐商品列表
 * </pre>
 */

public class ShopRecommendRemoteModel extends BaseRemoteModel {
    private ShopRecommendModel recommendShopGoods;
    private int imgeShowType;

    public ShopRecommendModel getRecommendShopGoods() {
        return recommendShopGoods;
    }

    public void setRecommendShopGoods(ShopRecommendModel recommendShopGoods) {
        this.recommendShopGoods = recommendShopGoods;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public ShopRecommendRemoteModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields go first, matching the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // writeParcelable records the concrete class name before the content, and readParcelable
        // uses the given class loader to find its CREATOR; a null model round-trips as null.
        dest.writeParcelable(this.recommendShopGoods, flags);
        dest.writeInt(this.imgeShowType);
    }

    protected ShopRecommendRemoteModel(Parcel in) {
        super(in);
        this.recommendShopGoods = in.readParcelable(ShopRecommendModel.class.getClassLoader());
        this.imgeShowType = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShopRecommendRemoteModel> CREATOR = new Parcelable.Creator<ShopRecommendRemoteModel>() {
        @Override
        public ShopRecommendRemoteModel createFromParcel(Parcel source) {
            return new ShopRecommendRemoteModel(source);
        }

        @Override
        public ShopRecommendRemoteModel[] newArray(int size) {
            return new ShopRecommendRemoteModel[size];
        }
    };
}
