/*
 * Carries the cart's money totals: item quantity, order total, order discount, the two deduction
 * amounts, total deduction and product total. They are parcelled after the state of the
 * BaseCurrencyModel parent. Each value is stored as given, and no method derives one from another,
 * so keeping them consistent is up to the code that sets them. CartContainerModel nests one of
 * these through writeParcelable and readParcelable, using this class's loader.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

public class CartTotalAmountInfoModel extends BaseCurrencyModel {
    private int totalQty;
    private double orderTotal;
    private double orderDiscount;
    //优惠码抵扣金额
    private double deduction;
    //积分抵扣金额
    private double bonus;
    //总折扣
    private double totalDeduction;
    //商品总计
    private double productTotal;

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(double orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public CartTotalAmountInfoModel(){

    }

    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getTotalDeduction() {
        return totalDeduction;
    }

    public void setTotalDeduction(double totalDeduction) {
        this.totalDeduction = totalDeduction;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the parent's state, deduction is written second, right after totalQty and ahead of
        // orderTotal, even though it is declared later. The constructor reads in this same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.deduction);
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.orderDiscount);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.totalDeduction);
        // One int and six doubles follow the parent state. A new field must be appended here and
        // read at the matching point in the constructor.
        dest.writeDouble(this.productTotal);
    }

    protected CartTotalAmountInfoModel(Parcel in) {
        super(in);
        this.totalQty = in.readInt();
        this.deduction = in.readDouble();
        this.orderTotal = in.readDouble();
        this.orderDiscount = in.readDouble();
        this.bonus = in.readDouble();
        this.totalDeduction = in.readDouble();
        this.productTotal = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartTotalAmountInfoModel> CREATOR = new Parcelable.Creator<CartTotalAmountInfoModel>() {
        @Override
        public CartTotalAmountInfoModel createFromParcel(Parcel source) {
            return new CartTotalAmountInfoModel(source);
        }

        @Override
        public CartTotalAmountInfoModel[] newArray(int size) {
            return new CartTotalAmountInfoModel[size];
        }
    };
}
