/*
 * Holds the values of one coupon and copies them through an Android Parcel: an identifier string,
 * two double amounts and three int fields. writeToParcel writes the superclass data and then each
 * field in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order. Any field that is added, removed or retyped must be changed in both
 * places at the same position, or later reads pick up the wrong bytes.
 */
package com.selritix.jollychic.ui.account.address.allowance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class AddressAllowanceInfoDetailBean extends BaseRemoteBean {

    private String promoteSn;
    private double discountValue;
    private double minGoodsAmount;
    private int useStartTime;
    private int useEndTime;
    private int discountType;

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public int getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(int useStartTime) {
        this.useStartTime = useStartTime;
    }

    public int getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(int useEndTime) {
        this.useEndTime = useEndTime;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public AddressAllowanceInfoDetailBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, matching the super(in) call in the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.promoteSn);
        dest.writeDouble(this.discountValue);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeInt(this.useStartTime);
        dest.writeInt(this.useEndTime);
        dest.writeInt(this.discountType);
    }

    /**
     * Reads string, double, double, int, int, int. Swapping the two double reads would silently
     * exchange discountValue and minGoodsAmount, since both have the same type and nothing would
     * fail.
     */
    protected AddressAllowanceInfoDetailBean(Parcel in) {
        super(in);
        this.promoteSn = in.readString();
        this.discountValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        this.useStartTime = in.readInt();
        this.useEndTime = in.readInt();
        this.discountType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in the wrapping bean and view params looks this creator up to rebuild the
     * detail.
     */
    public static final Parcelable.Creator<AddressAllowanceInfoDetailBean> CREATOR = new Parcelable.Creator<AddressAllowanceInfoDetailBean>() {
        @Override
        public AddressAllowanceInfoDetailBean createFromParcel(Parcel source) {
            return new AddressAllowanceInfoDetailBean(source);
        }

        @Override
        public AddressAllowanceInfoDetailBean[] newArray(int size) {
            return new AddressAllowanceInfoDetailBean[size];
        }
    };
}
