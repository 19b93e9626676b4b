/*
 * Gathers the cart's notice data for a single list row: notice entries, free-shipping and delivery
 * models, a warehouse flag, covered area ids and an update message. Callers fill it through
 * setters, and writeToParcel with the Parcel constructor carries it across components, appending
 * these fields after the base model's in one fixed order. The getters hand back the stored objects
 * themselves, so changing a returned list changes this model.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.account.cart.bean.CartDeliveryInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车一些提示性信息
 */
public class SellerNoticeInfoModel extends BaseSellerModel {

    /**
     * Defaults to 0 when never set; no range is checked here.
     */
    private int subWareHouseFlag;
    private String cartUpdateMsg;
    private ArrayList<CartNoticeInfoModel> noticeInfoList;
    private CartDeliveryInfoBean deliveryInfoBean;
    private CartFreeShippingInfoModel freeShippingInfo;
    /**
     * Holds boxed Integers; after a parcel round trip it is always an ArrayList, whatever List
     * type was set.
     */
    private List<Integer> depotCoverageAreaIds;

    public SellerNoticeInfoModel(int shoppingBagType) {
        super(shoppingBagType);
    }

    public CartFreeShippingInfoModel getFreeShippingInfo() {
        return freeShippingInfo;
    }

    public void setFreeShippingInfo(CartFreeShippingInfoModel freeShippingInfo) {
        this.freeShippingInfo = freeShippingInfo;
    }

    public SellerNoticeInfoModel(int shoppingBagType, int parentShoppingBagType) {
        super(shoppingBagType, parentShoppingBagType);
    }

    public ArrayList<CartNoticeInfoModel> getNoticeInfoList() {
        return noticeInfoList;
    }

    public void setNoticeInfoList(ArrayList<CartNoticeInfoModel> noticeInfoList) {
        this.noticeInfoList = noticeInfoList;
    }

    public CartDeliveryInfoBean getDeliveryInfoBean() {
        return deliveryInfoBean;
    }

    public void setDeliveryInfoBean(CartDeliveryInfoBean deliveryInfoBean) {
        this.deliveryInfoBean = deliveryInfoBean;
    }

    public int getSubWareHouseFlag() {
        return subWareHouseFlag;
    }

    public void setSubWareHouseFlag(int subWareHouseFlag) {
        this.subWareHouseFlag = subWareHouseFlag;
    }

    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public void setDepotCoverageAreaIds(List<Integer> depotCoverageAreaIds) {
        this.depotCoverageAreaIds = depotCoverageAreaIds;
    }

    public String getCartUpdateMsg() {
        return cartUpdateMsg;
    }

    public void setCartUpdateMsg(String cartUpdateMsg) {
        this.cartUpdateMsg = cartUpdateMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here must match the constructor's reads: typed list, free shipping, delivery,
        // flag, area ids, message.
        dest.writeTypedList(this.noticeInfoList);
        dest.writeParcelable(this.freeShippingInfo, flags);
        dest.writeParcelable(this.deliveryInfoBean, flags);
        dest.writeInt(this.subWareHouseFlag);
        dest.writeList(this.depotCoverageAreaIds);
        dest.writeString(this.cartUpdateMsg);
    }

    protected SellerNoticeInfoModel(Parcel in) {
        super(in);
        // Builds the list with the element CREATOR; a null list written above comes back as null.
        this.noticeInfoList = in.createTypedArrayList(CartNoticeInfoModel.CREATOR);
        this.freeShippingInfo = in.readParcelable(CartFreeShippingInfoModel.class.getClassLoader());
        this.deliveryInfoBean = in.readParcelable(CartDeliveryInfoBean.class.getClassLoader());
        this.subWareHouseFlag = in.readInt();
        // readList fills an existing list, so one is made first; a null list written above comes
        // back as an empty list rather than null.
        this.depotCoverageAreaIds = new ArrayList<>();
        in.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
        this.cartUpdateMsg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerNoticeInfoModel> CREATOR = new Parcelable.Creator<SellerNoticeInfoModel>() {
        @Override
        public SellerNoticeInfoModel createFromParcel(Parcel source) {
            return new SellerNoticeInfoModel(source);
        }

        @Override
        public SellerNoticeInfoModel[] newArray(int size) {
            return new SellerNoticeInfoModel[size];
        }
    };
}
