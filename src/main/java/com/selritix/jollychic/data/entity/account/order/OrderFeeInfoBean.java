/*
 * Holds seven money amounts for an order as doubles and parcels them. writeToParcel writes them in
 * declaration order, and the protected constructor reads them back in that same order.
 * OrderDetailBean embeds one instance through writeParcelable, so this bean's layout sits inside
 * that bean's Parcel.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Order fee info bean
 */
public class OrderFeeInfoBean extends BaseParcelableBean {
    /**
     * No relation between these amounts is computed or enforced here. Each value is stored and
     * copied through the Parcel exactly as it was set.
     */
    private double orderTotal;
    private double paymentAmount;
    private double paidAmount;
    private double additionalFee;
    private double productTotal;
    private double shippingFee;
    private double codPaymentAmount;

    public OrderFeeInfoBean() {
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getAdditionalFee() {
        return additionalFee;
    }

    public void setAdditionalFee(double additionalFee) {
        this.additionalFee = additionalFee;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getCodPaymentAmount() {
        return codPaymentAmount;
    }

    public void setCodPaymentAmount(double codPaymentAmount) {
        this.codPaymentAmount = codPaymentAmount;
    }

    /**
     * Seven doubles make 56 bytes. codPaymentAmount comes last, so a new field appended after it
     * needs only a matching read appended at the end of the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.paymentAmount);
        dest.writeDouble(this.paidAmount);
        dest.writeDouble(this.additionalFee);
        dest.writeDouble(this.productTotal);
        dest.writeDouble(this.shippingFee);
        dest.writeDouble(this.codPaymentAmount);
    }

    /**
     * Reads the seven doubles in the same order they were written. Any mismatch would also shift
     * the fields OrderDetailBean reads after this nested bean.
     */
    protected OrderFeeInfoBean(Parcel in) {
        this.orderTotal = in.readDouble();
        this.paymentAmount = in.readDouble();
        this.paidAmount = in.readDouble();
        this.additionalFee = in.readDouble();
        this.productTotal = in.readDouble();
        this.shippingFee = in.readDouble();
        this.codPaymentAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * OrderDetailBean's Parcel constructor uses this through readParcelable to rebuild its nested
     * fee info.
     */
    public static final Parcelable.Creator<OrderFeeInfoBean> CREATOR = new Parcelable.Creator<OrderFeeInfoBean>() {
        @Override
        public OrderFeeInfoBean createFromParcel(Parcel source) {
            return new OrderFeeInfoBean(source);
        }

        @Override
        public OrderFeeInfoBean[] newArray(int size) {
            return new OrderFeeInfoBean[size];
        }
    };
}
