/*
 * Pairs one promotion's details with the list of gift goods attached to it. It serializes both as
 * a Parcelable, nesting CartPromoteInfoBean with its own class name and writing the gifts as a
 * typed list.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * Describe:购物车促销活动模型
 */
@SuppressWarnings("WeakerAccess")
public class CartPromotionInfoBean extends BaseParcelableModel {

    /**
     * 促销活动
     */
    private CartPromoteInfoBean promoteInfo;
    /**
     * 赠品列表
     */
    private List<CartGoodBean> giftGoodsDetailList;

    public CartPromoteInfoBean getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(CartPromoteInfoBean promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    public List<CartGoodBean> getGiftGoodsDetailList() {
        return giftGoodsDetailList;
    }

    public void setGiftGoodsDetailList(List<CartGoodBean> giftGoodsDetailList) {
        this.giftGoodsDetailList = giftGoodsDetailList;
    }



    public CartPromotionInfoBean() {
    }

    /**
     * Writes the promotion first and the gift list second, and the Parcel constructor reads them
     * in that same order. writeParcelable records the nested object's class name, so
     * readParcelable needs a class loader. The typed list stores only its items and relies on
     * CartGoodBean.CREATOR to rebuild them. A null promotion or a null list is written as a null
     * marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.promoteInfo, flags);
        dest.writeTypedList(this.giftGoodsDetailList);
    }

    protected CartPromotionInfoBean(Parcel in) {
        this.promoteInfo = in.readParcelable(CartPromoteInfoBean.class.getClassLoader());
        this.giftGoodsDetailList = in.createTypedArrayList(CartGoodBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartPromotionInfoBean> CREATOR = new Parcelable.Creator<CartPromotionInfoBean>() {
        @Override
        public CartPromotionInfoBean createFromParcel(Parcel source) {
            return new CartPromotionInfoBean(source);
        }

        @Override
        public CartPromotionInfoBean[] newArray(int size) {
            return new CartPromotionInfoBean[size];
        }
    };
}
