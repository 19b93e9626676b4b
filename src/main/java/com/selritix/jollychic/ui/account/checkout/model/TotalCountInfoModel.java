/*
 * Holds the checkout page's totals as plain numbers (amount payable, item count, the various
 * discounts, fees and subsidies) and passes them between Android components as a Parcelable.
 * Callers fill it through the setters. One value, the coupon discount, is computed on each read
 * from the bonus and coupon amounts instead of being stored. The parcel form writes the parent
 * BaseCurrencyModel's state first, then each field in a fixed order that the Parcel constructor
 * reads back in exactly the same sequence, so both lists must change together.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;

import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 *          结账页总计信息
 */
public class TotalCountInfoModel extends BaseCurrencyModel {

    private double orderTotal;                          //应付总计
    private int totalQty;                               //商品件数
    /**
     * Holds a monetary amount, not a code; getCouponDiscount uses it as the second operand against
     * bonus.
     */
    private double couponCode;                          //金额折扣
    private double bonus;                               //积分折扣（红包）
    private double productTotal;                        //商品金额（不含运费）
    private double discount;                            //商品折扣
    private double areaDiscount;                        //地区折扣
    private double shippingConst;                       //运费
    private double clearanceFee;                        //清关费
    private double taxFee;                              //税费
    private double coinDiscount;                        //coin折扣
    private double extremeDiscount;                     //extreme方案折扣金额
    private double deduction;                           //OnCredit支付时使用ExtremeCoin抵扣金额

    private double allowance;                           //补贴
    private double priviShippingDiscount;               //运费折扣
    private double totalCddFee;

    public TotalCountInfoModel() {
    }

    public double getAllowance() {
        return allowance;
    }

    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getCoinDiscount() {
        return coinDiscount;
    }

    public void setCoinDiscount(double coinDiscount) {
        this.coinDiscount = coinDiscount;
    }

    public double getExtremeDiscount() {
        return extremeDiscount;
    }

    public void setExtremeDiscount(double extremeDiscount) {
        this.extremeDiscount = extremeDiscount;
    }

    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(double couponCode) {
        this.couponCode = couponCode;
    }

    public double getBonus() {
        return bonus;
    }

    /**
     * Nothing is stored here: the result is recomputed on every call by passing bonus first and
     * couponCode second to DoubleUtil.subtract, so it always follows the latest setBonus and
     * setCouponCode values.
     */
    public double getCouponDiscount() {
        return DoubleUtil.subtract(getBonus(), couponCode);
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getAreaDiscount() {
        return areaDiscount;
    }

    public void setAreaDiscount(double areaDiscount) {
        this.areaDiscount = areaDiscount;
    }

    public double getShippingConst() {
        return shippingConst;
    }

    public void setShippingConst(double shippingConst) {
        this.shippingConst = shippingConst;
    }

    public double getClearanceFee() {
        return clearanceFee;
    }

    public void setClearanceFee(double clearanceFee) {
        this.clearanceFee = clearanceFee;
    }

    public double getPriviShippingDiscount() {
        return priviShippingDiscount;
    }

    public void setPriviShippingDiscount(double priviShippingDiscount) {
        this.priviShippingDiscount = priviShippingDiscount;
    }

    public double getTotalCddFee() {
        return totalCddFee;
    }

    public void setTotalCddFee(double totalCddFee) {
        this.totalCddFee = totalCddFee;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first so that super(in) in the Parcel constructor consumes exactly
        // those bytes before this class's own fields are read.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.orderTotal);
        // totalQty is the only int among the doubles, and its read must also be readInt at the
        // same position, or every later value would be read from shifted bytes.
        dest.writeInt(this.totalQty);
        dest.writeDouble(this.couponCode);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.productTotal);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.areaDiscount);
        dest.writeDouble(this.shippingConst);
        dest.writeDouble(this.clearanceFee);
        dest.writeDouble(this.taxFee);
        dest.writeDouble(this.coinDiscount);
        dest.writeDouble(this.extremeDiscount);
        dest.writeDouble(this.deduction);
        // The last three fields close the parcel; a new field has to be added at the same relative
        // position here and in the Parcel constructor.
        dest.writeDouble(this.allowance);
        dest.writeDouble(this.priviShippingDiscount);
        dest.writeDouble(this.totalCddFee);
    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel; the reads mirror the writes one
     * for one, with the same order and the same types.
     */
    protected TotalCountInfoModel(Parcel in) {
        super(in);
        this.orderTotal = in.readDouble();
        this.totalQty = in.readInt();
        this.couponCode = in.readDouble();
        this.bonus = in.readDouble();
        this.productTotal = in.readDouble();
        this.discount = in.readDouble();
        this.areaDiscount = in.readDouble();
        this.shippingConst = in.readDouble();
        this.clearanceFee = in.readDouble();
        this.taxFee = in.readDouble();
        this.coinDiscount = in.readDouble();
        this.extremeDiscount = in.readDouble();
        this.deduction = in.readDouble();
        this.allowance = in.readDouble();
        this.priviShippingDiscount = in.readDouble();
        this.totalCddFee = in.readDouble();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android uses this to recreate instances: createFromParcel delegates to the protected Parcel
     * constructor and newArray makes a typed array of the requested size.
     */
    public static final Creator<TotalCountInfoModel> CREATOR = new Creator<TotalCountInfoModel>() {
        @Override
        public TotalCountInfoModel createFromParcel(Parcel source) {
            return new TotalCountInfoModel(source);
        }

        @Override
        public TotalCountInfoModel[] newArray(int size) {
            return new TotalCountInfoModel[size];
        }
    };
}
