/*
 * Carries the coupon screen's inputs on top of BaseViewParamsModel: the coupons, the cart IDs left
 * unselected, and a popup ID. It moves them through a Parcel. The only public constructor takes a
 * ViewTraceModel for the base class. The protected Parcel constructor, reached through CREATOR,
 * restores the base fields first and then these three in write order.
 */
package com.selritix.jollychic.ui.account.cart.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.List;

/**
 * Describe:优惠券界面参数model
 */
public class CouponParamsModel extends BaseViewParamsModel {
    private List<CartCouponModel> couponList;
    private List<String> unSelectCartIdList;//未选中的商品id列表
    private int popId;//对话弹窗id

    public List<CartCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CartCouponModel> couponList) {
        this.couponList = couponList;
    }

    public List<String> getUnSelectCartIdList() {
        return unSelectCartIdList;
    }

    public void setUnSelectCartIdList(List<String> unSelectCartIdList) {
        this.unSelectCartIdList = unSelectCartIdList;
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    /**
     * There is no no-argument constructor, so every caller must supply a trace model.
     */
    public CouponParamsModel(ViewTraceModel traceModel) {
        super(traceModel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.couponList);
        // A null ID list is written as a marker, and createStringArrayList reads it back as null.
        dest.writeStringList(this.unSelectCartIdList);
        dest.writeInt(this.popId);
    }

    protected CouponParamsModel(Parcel in) {
        super(in);
        this.couponList = in.createTypedArrayList(CartCouponModel.CREATOR);
        this.unSelectCartIdList = in.createStringArrayList();
        // popId stays 0 when it was never set before writing.
        this.popId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CouponParamsModel> CREATOR = new Parcelable.Creator<CouponParamsModel>() {
        @Override
        public CouponParamsModel createFromParcel(Parcel source) {
            return new CouponParamsModel(source);
        }

        @Override
        public CouponParamsModel[] newArray(int size) {
            return new CouponParamsModel[size];
        }
    };
}
