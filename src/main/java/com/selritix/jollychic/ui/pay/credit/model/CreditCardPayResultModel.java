/*
 * Holds the outcome of a credit card payment: a status code, a transaction number, error messages,
 * an optional redirect URL and title, and a card auth status. Predicate methods turn the status
 * code into named states. The Parcelable code writes base fields first and then this class's
 * fields in a fixed order, which the parcel constructor reads back in the same order.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Credit card payment result model.
 * <p>
 */
public class CreditCardPayResultModel extends BaseRemoteModel {

    private int payStatus;

    private String transNumber;

    private List<String> errorList;

    private String redirectUrl;

    private String redirectTitle;

    private int authCardStatus;

    public CreditCardPayResultModel() {
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getTransNumber() {
        return transNumber;
    }

    public void setTransNumber(String transNumber) {
        this.transNumber = transNumber;
    }

    public List<String> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<String> errorList) {
        this.errorList = errorList;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectTitle() {
        return redirectTitle;
    }

    public void setRedirectTitle(String redirectTitle) {
        this.redirectTitle = redirectTitle;
    }

    public int getAuthCardStatus() {
        return authCardStatus;
    }

    public void setAuthCardStatus(int authCardStatus) {
        this.authCardStatus = authCardStatus;
    }

    /**
     * isSuccess tests for 0, isPayFailed for 1, isPaying for 2 and isRedirect for 5. Any other
     * code makes all four false.
     */
    public boolean isSuccess() {
        return payStatus == 0;
    }

    public boolean isPaying() {
        return payStatus == 2;
    }

    public boolean isPayFailed() {
        return payStatus == 1;
    }

    public boolean isRedirect(){
        return payStatus == 5;
    }

    public static final Parcelable.Creator<CreditCardPayResultModel> CREATOR = new Parcelable.Creator<CreditCardPayResultModel>() {
        @Override
        public CreditCardPayResultModel createFromParcel(Parcel source) {
            return new CreditCardPayResultModel(source);
        }

        @Override
        public CreditCardPayResultModel[] newArray(int size) {
            return new CreditCardPayResultModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
        dest.writeString(this.transNumber);
        // A list written with writeStringList and read with createStringArrayList comes back as a
        // new ArrayList, and a null list comes back as null.
        dest.writeStringList(this.errorList);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.redirectTitle);
        // authCardStatus comes last. New fields must be added at the same position both here and
        // in the parcel constructor.
        dest.writeInt(this.authCardStatus);
    }

    protected CreditCardPayResultModel(Parcel in) {
        super(in);
        this.payStatus = in.readInt();
        this.transNumber = in.readString();
        this.errorList = in.createStringArrayList();
        this.redirectUrl = in.readString();
        this.redirectTitle = in.readString();
        this.authCardStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
