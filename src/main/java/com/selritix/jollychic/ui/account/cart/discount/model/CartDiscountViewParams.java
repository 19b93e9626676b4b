/*
 * Carries the discount screen's data: the valid and invalid bonus lists, whether any bonus was
 * available, the unselected cart IDs, a footer notice, coupon IDs and the total deduction. It is
 * built with the no-argument constructor and setters, then passed between screens as a Parcel.
 * Base-class fields come first, followed by these seven in the order writeToParcel sets.
 */
package com.selritix.jollychic.ui.account.cart.discount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartBonusModel;

import java.util.List;

public class CartDiscountViewParams extends BaseViewParamsModel {
    private List<CartBonusModel> bonusList;//可用优惠及捆绑销售
    private boolean isAvailable;//请求到结果是否有可用优惠
    private List<String> unSelectedCartIds;//未选中商品id集合
    private String bonusNotice;//页面底部提示语信息
    /**
     * Kept as a primitive array and carried with writeIntArray and createIntArray; a null array is
     * read back as null.
     */
    private int[] couponIds;//coupon id集合
    private double totalDeduction;//优惠券抵扣金额
    private List<CartBonusModel> invalidBonusList;//无效优惠及捆绑销售

    public List<CartBonusModel> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<CartBonusModel> bonusList) {
        this.bonusList = bonusList;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public List<String> getUnSelectedCartIds() {
        return unSelectedCartIds;
    }

    public void setUnSelectedCartIds(List<String> unSelectedCartIds) {
        this.unSelectedCartIds = unSelectedCartIds;
    }

    public String getBonusNotice() {
        return bonusNotice;
    }

    public void setBonusNotice(String bonusNotice) {
        this.bonusNotice = bonusNotice;
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    /**
     * Stores the caller's array itself, so later changes to it are visible through getCouponIds.
     */
    public void setCouponIds(int[] couponIds) {
        this.couponIds = couponIds;
    }

    public double getTotalDeduction() {
        return totalDeduction;
    }

    public void setTotalDeduction(double totalDeduction) {
        this.totalDeduction = totalDeduction;
    }

    public List<CartBonusModel> getInvalidBonusList() {
        return invalidBonusList;
    }

    public void setInvalidBonusList(List<CartBonusModel> invalidBonusList) {
        this.invalidBonusList = invalidBonusList;
    }

    public CartDiscountViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.bonusList);
        // invalidBonusList is written second although it is declared last. The constructor reads
        // it in the same second position, so the two methods must change together.
        dest.writeTypedList(this.invalidBonusList);
        // Written as a single byte, 1 or 0; any nonzero byte reads back as true.
        dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.unSelectedCartIds);
        dest.writeString(this.bonusNotice);
        dest.writeIntArray(this.couponIds);
        dest.writeDouble(this.totalDeduction);
    }

    /**
     * Reads the seven values in writeToParcel's order. Each list comes back as a new ArrayList, or
     * null if null was written.
     */
    protected CartDiscountViewParams(Parcel in) {
        super(in);
        this.bonusList = in.createTypedArrayList(CartBonusModel.CREATOR);
        this.invalidBonusList = in.createTypedArrayList(CartBonusModel.CREATOR);
        this.isAvailable = in.readByte() != 0;
        this.unSelectedCartIds = in.createStringArrayList();
        this.bonusNotice = in.readString();
        this.couponIds = in.createIntArray();
        this.totalDeduction = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; rebuilds the object through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CartDiscountViewParams> CREATOR = new Parcelable.Creator<CartDiscountViewParams>() {
        @Override
        public CartDiscountViewParams createFromParcel(Parcel source) {
            return new CartDiscountViewParams(source);
        }

        @Override
        public CartDiscountViewParams[] newArray(int size) {
            return new CartDiscountViewParams[size];
        }
    };
}
