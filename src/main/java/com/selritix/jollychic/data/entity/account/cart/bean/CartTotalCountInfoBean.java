/*
 * Carries the cart's summary totals, an item quantity and several money amounts, as plain fields,
 * and serializes them as a Parcelable. Nothing here computes or cross-checks the amounts; each one
 * is stored exactly as set. Any relation between totals, discounts and deductions therefore comes
 * from whoever fills the object.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Describe:购物车总信息
 */
public class CartTotalCountInfoBean extends BaseParcelableModel {

    //购物车中商品总数量
    private int totalQty;
    //抵扣金额
    private double deduction;
    //订单总金额
    private double orderTotal;
    //订单优惠
    private double orderDiscount;
    //红利
    private double bonus;
    //总抵扣金额
    private double totalDeduction;
    //产品金额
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



    /**
     * Leaves every field at 0 until setters fill it. Because all fields are primitives, a summary
     * that was never filled cannot be told apart from one whose totals really are zero.
     */
    public CartTotalCountInfoBean() {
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



    /**
     * Writes one int followed by six doubles. The Parcel constructor must call readInt once and
     * then readDouble six times, in this same field order, because a parcel carries no field
     * names. A swap such as reading orderTotal before deduction would silently exchange the two
     * amounts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.deduction);
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.orderDiscount);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.totalDeduction);
        dest.writeDouble(this.productTotal);
    }

    protected CartTotalCountInfoBean(Parcel in) {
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

    /**
     * The framework uses this public static field to rebuild instances and arrays of this class
     * from a parcel.
     */
    public static final Parcelable.Creator<CartTotalCountInfoBean> CREATOR = new Parcelable.Creator<CartTotalCountInfoBean>() {
        @Override
        public CartTotalCountInfoBean createFromParcel(Parcel source) {
            return new CartTotalCountInfoBean(source);
        }

        @Override
        public CartTotalCountInfoBean[] newArray(int size) {
            return new CartTotalCountInfoBean[size];
        }
    };
}
