/*
 * Holds one bonus record's values and lets it travel between Android components inside a Parcel.
 * writeToParcel flattens the fields in a fixed sequence. CREATOR rebuilds an instance through the
 * protected Parcel constructor, which reads that same sequence back. Each instance keeps its own
 * values, and no static state is shared apart from the CREATOR object.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.parce.base.BaseParcelableBean;

public class BonusBean extends BaseParcelableBean {
    /**
     * The String fields start as empty strings, so a bean built with the no-arg constructor
     * returns "" rather than null from its getters. The Parcel constructor overwrites them with
     * whatever was written, and that includes null if null was written.
     */
    private String bonusName = "";
    private String bonusNum = "";
    private double bonusValue = 0;
    private String deadline = "";
    private int bonusId;
    private double minGoodsAmount = 0;
    private String startline = "";
    private String status = "";
    private int statusInt;
    private int userId;
    private int startLineInt;
    private int deadLineInt;

    public String getBonusName() {
        return bonusName;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public double getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(double bonusValue) {
        this.bonusValue = bonusValue;
    }

    public int getDeadLineInt() {
        return deadLineInt;
    }

    public void setDeadLineInt(int deadLineInt) {
        this.deadLineInt = deadLineInt;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public int getStartLineInt() {
        return startLineInt;
    }

    public void setStartLineInt(int startLineInt) {
        this.startLineInt = startLineInt;
    }

    public String getStartline() {
        return startline;
    }

    public void setStartline(String startline) {
        this.startline = startline;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusInt() {
        return statusInt;
    }

    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BonusBean() {
    }

    /**
     * Values are read by position, so this order must match writeToParcel exactly. It follows that
     * method's sequence, not the declaration order: deadLineInt comes right after bonusValue and
     * before deadline. Reading one type where another was written shifts every later field.
     */
    protected BonusBean(Parcel in) {
        this.bonusName = in.readString();
        this.bonusNum = in.readString();
        this.bonusValue = in.readDouble();
        this.deadLineInt = in.readInt();
        this.deadline = in.readString();
        this.bonusId = in.readInt();
        this.minGoodsAmount = in.readDouble();
        this.startLineInt = in.readInt();
        this.startline = in.readString();
        this.status = in.readString();
        this.statusInt = in.readInt();
        this.userId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel format. A field added here must be read at the same position
        // in the Parcel constructor, or rebuilt beans get values in the wrong fields.
        dest.writeString(this.bonusName);
        dest.writeString(this.bonusNum);
        dest.writeDouble(this.bonusValue);
        dest.writeInt(this.deadLineInt);
        dest.writeString(this.deadline);
        dest.writeInt(this.bonusId);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeInt(this.startLineInt);
        dest.writeString(this.startline);
        dest.writeString(this.status);
        dest.writeInt(this.statusInt);
        dest.writeInt(this.userId);
    }

    /**
     * The Parcel framework uses this object to rebuild a BonusBean from a Parcel. newArray only
     * allocates an array of the given length, with every slot null.
     */
    public static final Parcelable.Creator<BonusBean> CREATOR = new Parcelable.Creator<BonusBean>() {
        @Override
        public BonusBean createFromParcel(Parcel source) {
            return new BonusBean(source);
        }

        @Override
        public BonusBean[] newArray(int size) {
            return new BonusBean[size];
        }
    };
}
