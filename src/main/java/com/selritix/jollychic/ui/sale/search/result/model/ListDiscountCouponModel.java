/*
 * Carries coupon data returned for a search keyword: the keyword, a list of CouponModel entries
 * and an int list type, after whatever the remote base model parcels. The two public constants
 * hold the values 1 and 2. Reads in the Parcel constructor mirror writeToParcel field by field.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 利于搜索的优惠券模型
 */
public class ListDiscountCouponModel extends BaseRemoteModel {

    public static final int COUPON_TYPE_WEAK = 1;
    public static final int COUPON_TYPE_STRONG = 2;

    public static final Parcelable.Creator<ListDiscountCouponModel> CREATOR = new Parcelable.Creator<ListDiscountCouponModel>() {
        @Override
        public ListDiscountCouponModel createFromParcel(Parcel source) {
            return new ListDiscountCouponModel(source);
        }

        @Override
        public ListDiscountCouponModel[] newArray(int size) {
            return new ListDiscountCouponModel[size];
        }
    };
    private String keyword;
    private List<CouponModel> coupon;
    private int listType;

    public List<CouponModel> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponModel> coupon) {
        this.coupon = coupon;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ListDiscountCouponModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base section goes first, and the Parcel constructor reads it first. After it come
        // the keyword, the coupon list and listType, in that order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeTypedList(this.coupon);
        dest.writeInt(this.listType);
    }

    protected ListDiscountCouponModel(Parcel in) {
        super(in);
        this.keyword = in.readString();
        // Each element is rebuilt with CouponModel.CREATOR, so entries come back as CouponModel
        // with catInfo restored. A list written as null is read back as null.
        this.coupon = in.createTypedArrayList(CouponModel.CREATOR);
        this.listType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
