/*
 * Holds one order fee line from the server (English name, display name, value text and a mark
 * flag) and parcels it after the base fields. isMark() turns the int flag into a boolean for
 * callers, while getIsMark and setIsMark keep the raw value.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The order fee as the server answers it.
 */
public class OrderFeeBean extends BaseParcelableBean {

    private String englishName;
    private String feeName;
    /**
     * Kept as the server's text; nothing here parses it as a number.
     */
    private String feeValue;
    private int isMark;

    public OrderFeeBean() {
    }

    protected OrderFeeBean(Parcel in) {
        super(in);
        this.englishName = in.readString();
        this.feeName = in.readString();
        this.feeValue = in.readString();
        // The int flag comes last, after the three strings, matching writeToParcel.
        this.isMark = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.englishName);
        dest.writeString(this.feeName);
        dest.writeString(this.feeValue);
        dest.writeInt(this.isMark);
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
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

    /**
     * True only for exactly 1. A flag of 0, 2 or -1 each gives false.
     */
    public boolean isMark() {
        return isMark == 1;
    }


    public static final Creator<OrderFeeBean> CREATOR = new Creator<OrderFeeBean>() {
        @Override
        public OrderFeeBean createFromParcel(Parcel source) {
            return new OrderFeeBean(source);
        }

        @Override
        public OrderFeeBean[] newArray(int size) {
            return new OrderFeeBean[size];
        }
    };

    public int getIsMark() {
        return isMark;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }
}
