/*
 * Holds one fee line of an order, a name, a value, an int flag and an English name, and moves them
 * through a Parcel. writeToParcel writes the base fields and then feeName, feeValue, isMark and
 * englishName. The Parcel constructor reads them back in that same order with the matching read
 * calls, so adding or moving a field means changing both methods together.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The order fee the app works with.
 */
public class OrderFeeModel extends BaseParcelableModel {

    private String feeName;
    /**
     * The value stays a string as received; nothing here parses or formats it.
     */
    private String feeValue;
    /**
     * A plain int that is 0 until set; getIsMark returns it with no boolean reading applied.
     */
    private int isMark;
    private String englishName;

    public OrderFeeModel() {
    }

    protected OrderFeeModel(Parcel in) {
        super(in);
        this.feeName = in.readString();
        this.feeValue = in.readString();
        this.isMark = in.readInt();
        this.englishName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.feeName);
        dest.writeString(this.feeValue);
        dest.writeInt(this.isMark);
        dest.writeString(this.englishName);
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    public int getIsMark() {
        return isMark;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    /**
     * Android rebuilds fee lines from a Parcel through CREATOR and the protected constructor.
     */
    public static final Creator<OrderFeeModel> CREATOR = new Creator<OrderFeeModel>() {
        @Override
        public OrderFeeModel createFromParcel(Parcel source) {
            return new OrderFeeModel(source);
        }

        @Override
        public OrderFeeModel[] newArray(int size) {
            return new OrderFeeModel[size];
        }
    };
}
