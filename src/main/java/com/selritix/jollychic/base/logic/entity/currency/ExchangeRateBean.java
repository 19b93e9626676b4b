/*
 * Holds the same eight fields as ExchangeRateModel and is passed as a Parcelable: writeToParcel
 * writes the fields in a fixed order, the protected constructor reads them back in that same
 * order, and CREATOR calls that constructor to rebuild an instance.
 */
package com.selritix.jollychic.base.logic.entity.currency;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A currency as the server sends it in the exchange-rate list (see ExchangeRateModel).
 */
public class ExchangeRateBean implements Parcelable {

    private double rate;
    private String symbol;
    private String name;
    private String iconUrl;
    private String currency;
    private int position;
    private String blank;
    private int pointNum;

    /**
     * Leaves every field at its default: 0 for the numbers, null for the strings.
     */
    public ExchangeRateBean() {
    }

    /**
     * Each read must match writeToParcel position for position; adding or moving a field in only
     * one of the two shifts every later value.
     */
    protected ExchangeRateBean(Parcel in) {
        this.rate = in.readDouble();
        this.symbol = in.readString();
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.currency = in.readString();
        this.position = in.readInt();
        this.blank = in.readString();
        this.pointNum = in.readInt();
    }

    /**
     * Order: rate as a double, then symbol, name, iconUrl and currency as strings, position as an
     * int, blank as a string, pointNum as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.rate);
        dest.writeString(this.symbol);
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeString(this.currency);
        dest.writeInt(this.position);
        dest.writeString(this.blank);
        dest.writeInt(this.pointNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getBlank() {
        return blank;
    }

    public void setBlank(String blank) {
        this.blank = blank;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    /**
     * Android finds the rebuilding factory through this public static field, so it must keep the
     * name CREATOR.
     */
    public static final Creator<ExchangeRateBean> CREATOR = new Creator<ExchangeRateBean>() {
        @Override
        public ExchangeRateBean createFromParcel(Parcel source) {
            return new ExchangeRateBean(source);
        }

        @Override
        public ExchangeRateBean[] newArray(int size) {
            // An array of the given size with every slot null.
            return new ExchangeRateBean[size];
        }
    };
}
