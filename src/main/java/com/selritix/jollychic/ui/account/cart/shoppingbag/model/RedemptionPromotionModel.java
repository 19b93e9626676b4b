/*
 * Pairs a seller promotion with a total amount for a remote response and carries both through a
 * Parcel after the base remote fields. The promotion is written as a nested Parcelable and the
 * total as a double, and the Parcel constructor reads them in that same order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class RedemptionPromotionModel extends BaseRemoteModel {

    /**
     * This nested object may be null. readParcelable uses SellerPromotionModel's class loader to
     * rebuild it, and a null written value reads back as null.
     */
    private SellerPromotionModel promoteInfo;
    private double totalMoney;

    public SellerPromotionModel getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(SellerPromotionModel promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.promoteInfo, flags);
        // The total is written after promoteInfo, so the reader must take it from the same
        // position.
        dest.writeDouble(this.totalMoney);
    }

    public RedemptionPromotionModel() {
    }

    protected RedemptionPromotionModel(Parcel in) {
        super(in);
        this.promoteInfo = in.readParcelable(SellerPromotionModel.class.getClassLoader());
        this.totalMoney = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RedemptionPromotionModel> CREATOR = new Parcelable.Creator<RedemptionPromotionModel>() {
        @Override
        public RedemptionPromotionModel createFromParcel(Parcel source) {
            return new RedemptionPromotionModel(source);
        }

        @Override
        public RedemptionPromotionModel[] newArray(int size) {
            return new RedemptionPromotionModel[size];
        }
    };

}
