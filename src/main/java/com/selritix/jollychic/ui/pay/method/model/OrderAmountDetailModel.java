/*
 * Describes one line of an order's amount breakdown: a name, a currency, two amounts and two
 * border flags. The parcel constructor and writeToParcel handle all six fields in the same order
 * after the BaseParcelableModel fields. The getIsBorder and setIsBorder pair sits after CREATOR,
 * but isBorder is still parcelled second.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The order amount detail the app works with.
 */
public class OrderAmountDetailModel extends BaseParcelableModel {

    /**
     * amount and realAmount are separate doubles; neither is worked out from the other here.
     */
    private double amount;
    /**
     * An int flag kept alongside the boolean fontBorder; the two are stored and parcelled
     * independently.
     */
    private int isBorder;
    private String name;
    private double realAmount;
    private String currency;
    private boolean fontBorder;

    public OrderAmountDetailModel() {
    }

    /**
     * Follows the same order as writeToParcel: amount, isBorder, name, realAmount, currency,
     * fontBorder.
     */
    protected OrderAmountDetailModel(Parcel in) {
        super(in);
        this.amount = in.readDouble();
        this.isBorder = in.readInt();
        this.name = in.readString();
        this.realAmount = in.readDouble();
        this.currency = in.readString();
        // A parcel has no boolean slot, so the flag comes back from a byte: 0 gives false and any
        // other value gives true.
        this.fontBorder = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.amount);
        dest.writeInt(this.isBorder);
        dest.writeString(this.name);
        dest.writeDouble(this.realAmount);
        dest.writeString(this.currency);
        // Writes 1 for true and 0 for false, which the constructor's check for a non-zero byte
        // reads back.
        dest.writeByte(this.fontBorder ? (byte) 1 : (byte) 0);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isFontBorder() {
        return fontBorder;
    }

    public void setFontBorder(boolean fontBorder) {
        this.fontBorder = fontBorder;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel, and also to make typed arrays of
     * this class.
     */
    public static final Creator<OrderAmountDetailModel> CREATOR = new Creator<OrderAmountDetailModel>() {
        @Override
        public OrderAmountDetailModel createFromParcel(Parcel source) {
            return new OrderAmountDetailModel(source);
        }

        @Override
        public OrderAmountDetailModel[] newArray(int size) {
            return new OrderAmountDetailModel[size];
        }
    };

    public int getIsBorder() {
        return isBorder;
    }

    public void setIsBorder(int isBorder) {
        this.isBorder = isBorder;
    }
}
