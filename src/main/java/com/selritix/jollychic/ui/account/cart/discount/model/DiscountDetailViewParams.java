/*
 * Passes a cart total-amount model to the discount detail screen by nesting it as a Parcelable
 * after BaseViewParamsModel's fields.
 */
package com.selritix.jollychic.ui.account.cart.discount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartTotalAmountInfoModel;

/**
 * Describe:优惠明细界面参数
 * Class Name:DiscountDetailViewParams
 */
public class DiscountDetailViewParams extends BaseViewParamsModel {
    private CartTotalAmountInfoModel totalInfoModel;

    public CartTotalAmountInfoModel getTotalInfoModel() {
        return totalInfoModel;
    }

    public void setTotalInfoModel(CartTotalAmountInfoModel totalInfoModel) {
        this.totalInfoModel = totalInfoModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the object's class name ahead of its fields so the reader can
        // find its CREATOR. A null model is written as null and read back as null.
        dest.writeParcelable(this.totalInfoModel, flags);
    }

    public DiscountDetailViewParams() {
    }

    protected DiscountDetailViewParams(Parcel in) {
        super(in);
        // The class loader of CartTotalAmountInfoModel resolves the stored class name when the
        // nested object is rebuilt.
        this.totalInfoModel = in.readParcelable(CartTotalAmountInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DiscountDetailViewParams> CREATOR = new Parcelable.Creator<DiscountDetailViewParams>() {
        @Override
        public DiscountDetailViewParams createFromParcel(Parcel source) {
            return new DiscountDetailViewParams(source);
        }

        @Override
        public DiscountDetailViewParams[] newArray(int size) {
            return new DiscountDetailViewParams[size];
        }
    };
}
