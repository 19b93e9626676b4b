/*
 * Carries the money breakdown for one provider area. It covers product total and quantity, bonus,
 * several discounts, shipping, tax, clearance and privilege shipping amounts, the order total, and
 * a list of summary rows. All amounts are stored as given; no method here adds them up or checks
 * that orderTotal matches the parts. For parceling, BaseCurrencyModel writes and reads first, then
 * this class handles one int, twelve doubles and a typed list in a single order shared by
 * writeToParcel and the Parcel constructor.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;

import java.util.List;

/********************************************************************
 * Order money information of one provider area
 ********************************************************************/
public class ProviderCountInfoModel extends BaseCurrencyModel {
    //Product subtotal price
    private double                      productTotal;

    //Total number of products
    private int                         totalQty;

    //Bonus
    private double                      bonus;

    //Discount
    private double                      discount;

    //Total
    private double                      orderTotal;

    //Shipping fee
    private double                      shippingConst;

    //Tax
    private double                      taxFee;

    //Clearance fee
    private double                      clearanceFee;

    //Extreme discount
    private double                      extremeDiscount;

    //Coin discount
    private double                      coinDiscount;

    //Coupon discount
    private double                      couponCode;

    //Allowance
    private double                      allowance;

    /** Privilege shipping discount */
    private double                      priviShippingDiscount;

    /**
     * Summary rows parcelled with writeTypedList; a null list comes back null and an empty one
     * comes back empty.
     */
    private List<OrderSummaryModel>     summaryList;

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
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

    public double getExtremeDiscount() {
        return extremeDiscount;
    }

    public void setExtremeDiscount(double extremeDiscount) {
        this.extremeDiscount = extremeDiscount;
    }

    public double getCoinDiscount() {
        return coinDiscount;
    }

    public void setCoinDiscount(double coinDiscount) {
        this.coinDiscount = coinDiscount;
    }

    public double getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(double couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Returns the stored list reference, so a caller that modifies the list changes this model's
     * list too.
     */
    public List<OrderSummaryModel> getSummaryList() {
        return summaryList;
    }

    public double getAllowance() {
        return allowance;
    }

    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    public void setSummaryList(List<OrderSummaryModel> summaryList) {
        this.summaryList = summaryList;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getPriviShippingDiscount() {
        return priviShippingDiscount;
    }

    public void setPriviShippingDiscount(double priviShippingDiscount) {
        this.priviShippingDiscount = priviShippingDiscount;
    }

    public ProviderCountInfoModel() {}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Called first, mirroring super(parcel) in the constructor, so both sides agree on where
        // this class's data starts.
        super.writeToParcel(parcel, flags);
        // Each double is read back by position only. If two writes are swapped without swapping
        // the reads, the values are exchanged silently: a bonus of 5.0 and a discount of 2.0 would
        // come back as bonus 2.0 and discount 5.0.
        parcel.writeDouble(productTotal);
        // totalQty is the only int and sits second. Moving it shifts every double read after it,
        // so all later values would be read from the wrong bytes.
        parcel.writeInt(this.totalQty);
        parcel.writeDouble(this.bonus);
        parcel.writeDouble(this.discount);
        parcel.writeDouble(this.orderTotal);
        parcel.writeDouble(this.shippingConst);
        parcel.writeDouble(this.taxFee);
        parcel.writeDouble(this.clearanceFee);
        parcel.writeDouble(this.extremeDiscount);
        parcel.writeDouble(this.coinDiscount);
        parcel.writeDouble(this.couponCode);
        parcel.writeDouble(this.allowance);
        parcel.writeDouble(this.priviShippingDiscount);
        // The list goes last; OrderSummaryModel.CREATOR rebuilds its elements in the constructor.
        parcel.writeTypedList(this.summaryList);
    }

    protected ProviderCountInfoModel(Parcel parcel) {
        // Base fields are consumed first so the next readDouble lands on productTotal.
        super(parcel);
        this.productTotal = parcel.readDouble();
        this.totalQty = parcel.readInt();
        this.bonus = parcel.readDouble();
        this.discount = parcel.readDouble();
        this.orderTotal = parcel.readDouble();
        this.shippingConst = parcel.readDouble();
        this.taxFee = parcel.readDouble();
        this.clearanceFee = parcel.readDouble();
        this.extremeDiscount = parcel.readDouble();
        this.coinDiscount = parcel.readDouble();
        this.couponCode = parcel.readDouble();
        this.allowance = parcel.readDouble();
        this.priviShippingDiscount = parcel.readDouble();
        this.summaryList = parcel.createTypedArrayList(OrderSummaryModel.CREATOR);
    }

    /**
     * CREATOR lets Android rebuild this class, including when ProviderAreaModel reads its
     * providerCountInfo with readParcelable.
     */
    public static final Parcelable.Creator<ProviderCountInfoModel> CREATOR = new Parcelable.Creator<ProviderCountInfoModel>() {
        @Override
        public ProviderCountInfoModel createFromParcel(Parcel source) {
            return new ProviderCountInfoModel(source);
        }

        @Override
        public ProviderCountInfoModel[] newArray(int size) {
            return new ProviderCountInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }
}
