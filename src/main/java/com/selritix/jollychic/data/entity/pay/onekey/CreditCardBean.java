/*
 * Holds one card entry (an int type, a card number string and a long id) and flattens it into an
 * Android Parcel so it can pass between components. writeToParcel and the Parcel constructor must
 * handle the three fields in the same order. CREATOR is the hook the platform calls to rebuild
 * instances from a parcel.
 */
package com.selritix.jollychic.data.entity.pay.onekey;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 信用卡信息
 *
 */

public class CreditCardBean extends BaseParcelableBean {

    private int creditCardType;
    private String cardNumber;
    private long authCardId;

    public CreditCardBean() {}

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public long getAuthCardId() {
        return authCardId;
    }

    public void setAuthCardId(long authCardId) {
        this.authCardId = authCardId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is int, String, long, and the Parcel constructor reads in exactly this order;
        // reordering or adding a field on one side only shifts every later read.
        dest.writeInt(this.creditCardType);
        dest.writeString(this.cardNumber);
        dest.writeLong(this.authCardId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CreditCardBean(Parcel in) {
        this.creditCardType = in.readInt();
        this.cardNumber = in.readString();
        this.authCardId = in.readLong();
    }

    public static final Parcelable.Creator<CreditCardBean> CREATOR = new Parcelable.Creator<CreditCardBean>() {
        @Override
        public CreditCardBean createFromParcel(Parcel source) {
            return new CreditCardBean(source);
        }

        @Override
        public CreditCardBean[] newArray(int size) {
            return new CreditCardBean[size];
        }
    };
}
