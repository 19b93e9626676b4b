/*
 * Online payment method that adds discount text and amount, a list of saved cards, an expanded
 * flag and a list of payment names to the base pay id and status. The saved cards are
 * OneKeyPayMethodModel objects, so each one parcels its own base fields inside this object's
 * parcel. Writing and reading follow the same order, which puts discount ahead of discountName
 * even though the fields are declared the other way round.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnLinePayMethodModel extends BasePaymentMethodModel {
    private String discountName;
    private double discount;
    private String discountInfo;
    private List<OneKeyPayMethodModel> authCardList;
    /**
     * Parcelled along with the other fields, so a restored copy keeps the expanded state it had
     * when written.
     */
    private boolean isExpanded;
    private List<String> showPayNameList;

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    /**
     * Returns this, unlike the other setters, so it can be chained after construction, as in new
     * OnLinePayMethodModel().setDiscountInfo(text).
     */
    public OnLinePayMethodModel setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
        return this;
    }

    public List<OneKeyPayMethodModel> getAuthCardList() {
        return authCardList;
    }

    public void setAuthCardList(List<OneKeyPayMethodModel> authCardList) {
        this.authCardList = authCardList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public List<String> getShowPayNameList() {
        return showPayNameList;
    }

    public void setShowPayNameList(List<String> showPayNameList) {
        this.showPayNameList = showPayNameList;
    }

    public OnLinePayMethodModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.discount);
        dest.writeString(this.discountName);
        dest.writeString(this.discountInfo);
        dest.writeTypedList(this.authCardList);
        // The flag is stored as a single byte, 1 for true and 0 for false; the read side treats
        // any nonzero byte as true.
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.showPayNameList);
    }

    protected OnLinePayMethodModel(Parcel in) {
        super(in);
        this.discount = in.readDouble();
        this.discountName = in.readString();
        this.discountInfo = in.readString();
        // Needs OneKeyPayMethodModel.CREATOR rather than the base CREATOR, so each card comes back
        // as a OneKeyPayMethodModel with its extra fields.
        this.authCardList = in.createTypedArrayList(OneKeyPayMethodModel.CREATOR);
        this.isExpanded = in.readByte() != 0;
        this.showPayNameList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OnLinePayMethodModel> CREATOR = new Parcelable.Creator<OnLinePayMethodModel>() {
        @Override
        public OnLinePayMethodModel createFromParcel(Parcel source) {
            return new OnLinePayMethodModel(source);
        }

        @Override
        public OnLinePayMethodModel[] newArray(int size) {
            return new OnLinePayMethodModel[size];
        }
    };
}
