/*
 * One page of followed stores from a remote response: a last-page flag and the list of store
 * entries, parceled after the parent's fields. The JSON key "storeList" is mapped onto the list
 * field through the annotated accessors.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * 心愿单店铺列表
 */
public class WishShopListBean extends BaseRemoteBean {

    public static final Parcelable.Creator<WishShopListBean> CREATOR = new Parcelable.Creator<WishShopListBean>() {
        @Override
        public WishShopListBean createFromParcel(Parcel source) {
            return new WishShopListBean(source);
        }

        @Override
        public WishShopListBean[] newArray(int size) {
            return new WishShopListBean[size];
        }
    };
    /**
     * Written and read before the list, so writeToParcel and the Parcel constructor must both keep
     * that order.
     */
    private int isLastPage;
    private List<WishShopsBean> wishShopsListBean;

    public WishShopListBean() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        // Elements are written without class names, so the constructor rebuilds them with
        // WishShopsBean.CREATOR, which must read exactly what WishShopsBean writes.
        dest.writeTypedList(this.wishShopsListBean);
    }

    protected WishShopListBean(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        this.wishShopsListBean = in.createTypedArrayList(WishShopsBean.CREATOR);
    }

    /**
     * The JSON key "storeList" differs from the field name, so renaming the field does not change
     * the JSON mapping.
     */
    @JSONField(name = "storeList")
    public List<WishShopsBean> getWishShopsListBean() {
        return wishShopsListBean;
    }

    @JSONField(name = "storeList")
    public void setWishShopsListBean(List<WishShopsBean> wishShopsListBean) {
        this.wishShopsListBean = wishShopsListBean;
    }

    @JSONField(name = "isLastPage")
    public int getIsLastPage() {
        return isLastPage;
    }

    @JSONField(name = "isLastPage")
    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
