/*
 * Describes one allowance entry on top of its base class's currency fields. It holds an id, two
 * amounts, a start and end time, display texts for its source and usable countries, a business id
 * and the deduction already used. It is parcelled field by field, and the Parcel constructor reads
 * in exactly the write order. Adding a field therefore means editing both methods at the same
 * position.
 */
package com.selritix.jollychic.ui.account.profile.allowance.model;

import android.os.Parcel;

import androidx.annotation.Keep;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * 津贴条目模型
 */
@Keep
public class AllowanceModel extends BaseCurrencyModel {

    private int allowanceId;
    /**
     * orgAmount, amount and deduction are stored independently; no method here derives one from
     * another.
     */
    private double orgAmount;
    private double amount;
    /**
     * Times are 32-bit ints written with writeInt, and nothing here checks that startTime precedes
     * endTime.
     */
    private int startTime;
    private int endTime;
    /**
     * Both texts may be null; writeString and readString carry null through unchanged.
     */
    private String sourceText;
    private String useCountryText;
    /**
     * 业务 ID
     */
    private long businessId;
    /**
     * 已使用的抵扣的金额；
     */
    private double deduction;

    public int getAllowanceId() {
        return allowanceId;
    }

    public void setAllowanceId(int allowanceId) {
        this.allowanceId = allowanceId;
    }

    public double getOrgAmount() {
        return orgAmount;
    }

    public void setOrgAmount(double orgAmount) {
        this.orgAmount = orgAmount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getUseCountryText() {
        return useCountryText;
    }

    public void setUseCountryText(String useCountryText) {
        this.useCountryText = useCountryText;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public AllowanceModel(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base currency fields go first, and the base constructor must consume exactly what
        // the base write produced before allowanceId is read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.allowanceId);
        dest.writeDouble(this.orgAmount);
        dest.writeDouble(this.amount);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeString(this.sourceText);
        dest.writeString(this.useCountryText);
        dest.writeLong(this.businessId);
        dest.writeDouble(this.deduction);
    }

    protected AllowanceModel(Parcel in) {
        super(in);
        this.allowanceId = in.readInt();
        this.orgAmount = in.readDouble();
        this.amount = in.readDouble();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.sourceText = in.readString();
        this.useCountryText = in.readString();
        this.businessId = in.readLong();
        this.deduction = in.readDouble();
    }

    /**
     * Rebuilds each element when AllowanceContainerModel reads its typed list.
     */
    public static final Creator<AllowanceModel> CREATOR = new Creator<AllowanceModel>() {
        @Override
        public AllowanceModel createFromParcel(Parcel source) {
            return new AllowanceModel(source);
        }

        @Override
        public AllowanceModel[] newArray(int size) {
            return new AllowanceModel[size];
        }
    };
}
