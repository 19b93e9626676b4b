/*
 * Groups the cart line items of one set into a gift list and a goods list, together with that
 * set's promotion info. Both lists are parceled as typed lists of CartGoodBean, and the promotion
 * is parceled as a nested Parcelable. The Parcel constructor reads them in the same order as
 * writeToParcel writes them.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class CartGoodsSetBean extends BaseParcelableModel {

    //赠品详情列表
    private List<CartGoodBean> giftGoodsDetailList;
    //商品信息列表
    private List<CartGoodBean> goodsList;
    //活动信息，优惠券使用
    private CartPromoteInfoBean promoteInfo;

    /*================================
                get、set
    -------------------------------*/

    public List<CartGoodBean> getGiftGoodsDetailList() {
        return giftGoodsDetailList;
    }

    public void setGiftGoodsDetailList(List<CartGoodBean> giftGoodsDetailList) {
        this.giftGoodsDetailList = giftGoodsDetailList;
    }

    public List<CartGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public CartPromoteInfoBean getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(CartPromoteInfoBean promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    public CartGoodsSetBean() {
    }


	/*======================================
                 Parcelable
   --------------------------------------*/


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each element through its own writeToParcel,
        // with no per-element class name. A null list is written as -1.
        dest.writeTypedList(this.giftGoodsDetailList);
        dest.writeTypedList(this.goodsList);
        // writeParcelable writes the class name before the object, so a null promoteInfo is
        // recorded as null and restored as null.
        dest.writeParcelable(this.promoteInfo, flags);
    }


    protected CartGoodsSetBean(Parcel in) {
        // createTypedArrayList rebuilds each CartGoodBean through CartGoodBean.CREATOR. A list
        // written as null (-1) comes back null, not empty, which differs from how CartGoodBean's
        // own readList fields behave.
        this.giftGoodsDetailList = in.createTypedArrayList(CartGoodBean.CREATOR);
        this.goodsList = in.createTypedArrayList(CartGoodBean.CREATOR);
        // The class loader lets readParcelable find CartPromoteInfoBean's CREATOR from the class
        // name written by writeParcelable.
        this.promoteInfo = in.readParcelable(CartPromoteInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartGoodsSetBean> CREATOR = new Parcelable.Creator<CartGoodsSetBean>() {
        @Override
        public CartGoodsSetBean createFromParcel(Parcel source) {
            return new CartGoodsSetBean(source);
        }

        @Override
        public CartGoodsSetBean[] newArray(int size) {
            return new CartGoodsSetBean[size];
        }
    };


}
