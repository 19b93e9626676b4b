/*
 * Describes one line of an order's amount breakdown: a display name, two double amounts, a
 * currency string and an int flag. It lets that line travel in a Parcel. writeToParcel and the
 * Parcel constructor handle the base class first, then amount, isBorder, name, realAmount and
 * currency in that order, and CREATOR builds instances through the constructor.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The order amount detail as the server answers it.
 */
public class OrderAmountDetailBean extends BaseParcelableBean {

    /**
     * The amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004. Compare or
     * format them with that in mind rather than testing for exact equality.
     */
    private double amount;
    private int isBorder;
    private String name;
    private double realAmount;
    private String currency;

    public OrderAmountDetailBean() {
    }

    protected OrderAmountDetailBean(Parcel in) {
        super(in);
        this.amount = in.readDouble();
        // isBorder is parcelled second even though its accessors sit at the end of the class. The
        // parcel order, not the source order, is what must stay matched.
        this.isBorder = in.readInt();
        this.name = in.readString();
        this.realAmount = in.readDouble();
        this.currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first here, just as super(in) is read first in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.amount);
        dest.writeInt(this.isBorder);
        dest.writeString(this.name);
        dest.writeDouble(this.realAmount);
        dest.writeString(this.currency);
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

    public static final Creator<OrderAmountDetailBean> CREATOR = new Creator<OrderAmountDetailBean>() {
        @Override
        public OrderAmountDetailBean createFromParcel(Parcel source) {
            return new OrderAmountDetailBean(source);
        }

        @Override
        public OrderAmountDetailBean[] newArray(int size) {
            return new OrderAmountDetailBean[size];
        }
    };

    public int getIsBorder() {
        return isBorder;
    }

    public void setIsBorder(int isBorder) {
        this.isBorder = isBorder;
    }
}
