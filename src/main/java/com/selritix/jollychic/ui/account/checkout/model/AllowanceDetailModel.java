/*
 * Parcelable record for one allowance entry, on top of what BaseCurrencyModel carries: an id, a
 * deduction and an amount as doubles, a start and end time as longs, two text fields and a
 * business id. It is plain state with getters and setters. Its only logic is Parcel serialization,
 * which writes and reads the parent's data first and then this class's fields in a fixed order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/** 
 * 津贴明细
 */
public class AllowanceDetailModel extends BaseCurrencyModel {

    private int allowanceId;
    private double deduction;
    private double amount;
    private long startTime;
    private long endTime;
    private String sourceText;
    private int businessId;
    private String useCountryText;


    public int getAllowanceId() {
        return allowanceId;
    }

    public void setAllowanceId(int allowanceId) {
        this.allowanceId = allowanceId;
    }

    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getUseCountryText() {
        return useCountryText;
    }

    public void setUseCountryText(String useCountryText) {
        this.useCountryText = useCountryText;
    }


    public AllowanceDetailModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields before these, so the Parcel constructor must call super(in)
        // before it reads anything here.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.allowanceId);
        dest.writeDouble(this.deduction);
        dest.writeDouble(this.amount);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        // writeString accepts null, so a missing text makes the round trip as null instead of
        // failing.
        dest.writeString(this.sourceText);
        dest.writeInt(this.businessId);
        dest.writeString(this.useCountryText);
    }

    /**
     * Reads must match writeToParcel exactly in type and order; for example, swapping deduction
     * and amount on one side would silently swap their values after a round trip.
     */
    protected AllowanceDetailModel(Parcel in) {
        super(in);
        this.allowanceId = in.readInt();
        this.deduction = in.readDouble();
        this.amount = in.readDouble();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.sourceText = in.readString();
        this.businessId = in.readInt();
        this.useCountryText = in.readString();
    }

    /**
     * Used by CheckoutAllowanceModel's Parcel constructor to rebuild each element of its allowance
     * list.
     */
    public static final Parcelable.Creator<AllowanceDetailModel> CREATOR = new Parcelable.Creator<AllowanceDetailModel>() {
        @Override
        public AllowanceDetailModel createFromParcel(Parcel source) {
            return new AllowanceDetailModel(source);
        }

        @Override
        public AllowanceDetailModel[] newArray(int size) {
            return new AllowanceDetailModel[size];
        }
    };
}
