/*
 * Saved-card payment method held in OnLinePayMethodModel's authCardList. It adds a card id, a
 * display name, a card tail string, a card type code and a selection flag to the base pay id and
 * status. writeToParcel appends these five after the base fields, and the Parcel constructor reads
 * them back in the same order after super(in).
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class OneKeyPayMethodModel extends BasePaymentMethodModel {

    private int authCardId;
    private String payName;
    private String cardTail;
    private int creditCardType;
    /**
     * A plain int with no helper. Unlike status, which isPayMethodEnable turns into a boolean,
     * nothing in this class turns this flag into one.
     */
    private int selectFlag;

    public int getAuthCardId() {
        return authCardId;
    }

    public void setAuthCardId(int authCardId) {
        this.authCardId = authCardId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getCardTail() {
        return cardTail;
    }

    public void setCardTail(String cardTail) {
        this.cardTail = cardTail;
    }

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public int getSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    /**
     * Any field added here needs a read at the same position in the constructor below, or every
     * later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.authCardId);
        dest.writeString(this.payName);
        dest.writeString(this.cardTail);
        dest.writeInt(this.creditCardType);
        dest.writeInt(this.selectFlag);
    }

    public OneKeyPayMethodModel() {
    }

    /**
     * As an element of authCardList it is rebuilt through this class's CREATOR, which calls this
     * constructor.
     */
    protected OneKeyPayMethodModel(Parcel in) {
        super(in);
        this.authCardId = in.readInt();
        this.payName = in.readString();
        this.cardTail = in.readString();
        this.creditCardType = in.readInt();
        this.selectFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OneKeyPayMethodModel> CREATOR = new Parcelable.Creator<OneKeyPayMethodModel>() {
        @Override
        public OneKeyPayMethodModel createFromParcel(Parcel source) {
            return new OneKeyPayMethodModel(source);
        }

        @Override
        public OneKeyPayMethodModel[] newArray(int size) {
            return new OneKeyPayMethodModel[size];
        }
    };
}
