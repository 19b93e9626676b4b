/*
 * Keeps one currency's exchange data as plain fields and copies it through an Android Parcel so it
 * can pass between screens. writeToParcel writes the eight fields in a fixed order, and the Parcel
 * constructor, called through CREATOR, reads them back in that same order. The two sequences must
 * stay in step, so any field that is added, removed or reordered has to change in both. The
 * no-argument constructor leaves strings null and numbers at zero until the setters fill them.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * An exchange rate of a currency.
 */
public class ExchangeRateModel extends BaseParcelableModel {

    private String blank;
    private String currency;
    private String iconUrl;
    private String name;
    private int pointNum;
    private int position;
    private double rate;
    private String symbol;

    public ExchangeRateModel() {
    }

    public String getBlank() {
        return blank;
    }

    public void setBlank(String blank) {
        this.blank = blank;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which also carries null, so a field left unset reads
        // back as null rather than as an empty string.
        dest.writeString(this.blank);
        dest.writeString(this.currency);
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        dest.writeInt(this.pointNum);
        dest.writeInt(this.position);
        // rate takes a full double slot; reading it with readInt, or at another point, would shift
        // every field that follows it.
        dest.writeDouble(this.rate);
        dest.writeString(this.symbol);
    }

    /**
     * Reached only through CREATOR; each read consumes exactly what the matching write in
     * writeToParcel produced, in the same sequence.
     */
    protected ExchangeRateModel(Parcel in) {
        this.blank = in.readString();
        this.currency = in.readString();
        this.iconUrl = in.readString();
        this.name = in.readString();
        this.pointNum = in.readInt();
        this.position = in.readInt();
        this.rate = in.readDouble();
        this.symbol = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparcelling; newArray returns an
     * array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<ExchangeRateModel> CREATOR = new Parcelable.Creator<ExchangeRateModel>() {
        @Override
        public ExchangeRateModel createFromParcel(Parcel source) {
            return new ExchangeRateModel(source);
        }

        @Override
        public ExchangeRateModel[] newArray(int size) {
            return new ExchangeRateModel[size];
        }
    };
}
