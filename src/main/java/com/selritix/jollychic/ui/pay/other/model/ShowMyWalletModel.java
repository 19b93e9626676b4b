/*
 * Holds wallet figures for display, namely balance, allowance, a URL string and a payment-card
 * switch, and parcels them so they can be passed between Android components. Fields are filled
 * through setters after the no-argument constructor, or restored by the Parcel constructor in the
 * same order writeToParcel uses.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class ShowMyWalletModel extends BaseRemoteModel {

    /**
     * Declared as boxed Double, so it is null until setBalance is called; the setter itself takes
     * a primitive double.
     */
    private Double balance;
    private Double allowance;
    private String editionUrl;
    private int showPaymentCard;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public Double getAllowance() {
        return allowance;
    }

    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    public String getEditionUrl() {
        return editionUrl;
    }

    public void setEditionUrl(String editionUrl) {
        this.editionUrl = editionUrl;
    }

    /**
     * Only the exact value 1 counts as shown; 0, 2 or any other integer returns false.
     */
    public boolean isShowPaymentCard() {
        return showPaymentCard == 1;
    }

    public int getShowPaymentCard() {
        return showPaymentCard;
    }

    public void setShowPaymentCard(int showPaymentCard) {
        this.showPaymentCard = showPaymentCard;
    }

    public ShowMyWalletModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These four writes follow the base data and must stay in the order the Parcel constructor
        // reads them.
        dest.writeDouble(this.balance);
        dest.writeDouble(this.allowance);
        dest.writeString(this.editionUrl);
        dest.writeInt(this.showPaymentCard);
    }

    protected ShowMyWalletModel(Parcel in) {
        super(in);
        this.balance = in.readDouble();
        this.allowance = in.readDouble();
        this.editionUrl = in.readString();
        this.showPaymentCard = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShowMyWalletModel> CREATOR = new Creator<ShowMyWalletModel>() {
        @Override
        public ShowMyWalletModel createFromParcel(Parcel source) {
            return new ShowMyWalletModel(source);
        }

        @Override
        public ShowMyWalletModel[] newArray(int size) {
            return new ShowMyWalletModel[size];
        }
    };
}
