/*
 * Holds the checkout's payment information: cash-on-delivery flags, fee and messages, the balance
 * flag and a list of payment-method details. It parcels these after the base currency model's
 * data. Flags are stored as raw ints for the parcel and exposed as booleans through isShowCod,
 * isAvailableCod and isPayByBalance. Each of these is true only for the value 1. writeToParcel and
 * the Parcel constructor handle the fields in the same fixed order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Note：结算-支付方式信息</p>
 */
public class CheckoutPaymentInfoModel extends BaseCurrencyModel {
    private int isShowCod;//是否显示cod ，0, 不显示1,显示
    private double codShippingFee;//cod运费，默认是0
    private String codDisableMessage;//当cod不可用时提示客户

    private ArrayList<PayDiscountInfoModel> detailList;//支付方式详情
    private int shouldPayAllBalance;//是否使用余额  0，不使用  1，使用
    private int codStatus;//cod是否可用

    /**
     * Parcelled last as a typed list of CodMessageModel; a null list comes back as null rather
     * than empty.
     */
    private List<CodMessageModel> codMessageList;

    public CheckoutPaymentInfoModel() {
    }

    public int getIsShowCod() {
        return isShowCod;
    }

    public void setIsShowCod(int isShowCod) {
        this.isShowCod = isShowCod;
    }

    public double getCodShippingFee() {
        return codShippingFee;
    }

    public void setCodShippingFee(double codShippingFee) {
        this.codShippingFee = codShippingFee;
    }

    public String getCodDisableMessage() {
        return codDisableMessage;
    }

    public void setCodDisableMessage(String codDisableMessage) {
        this.codDisableMessage = codDisableMessage;
    }

    public int getShouldPayAllBalance() {
        return shouldPayAllBalance;
    }

    public void setShouldPayAllBalance(int shouldPayAllBalance) {
        this.shouldPayAllBalance = shouldPayAllBalance;
    }

    public int getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(int codStatus) {
        this.codStatus = codStatus;
    }

    public ArrayList<PayDiscountInfoModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<PayDiscountInfoModel> detailList) {
        this.detailList = detailList;
    }

    /**
     * True only when shouldPayAllBalance is exactly 1; 0, 2 or a negative value all give false.
     */
    public boolean isPayByBalance(){
        return shouldPayAllBalance == 1;
    }

    /**
     * Boolean view of the int field; getIsShowCod still returns the raw value for code that needs
     * it.
     */
    public boolean isShowCod(){
        return isShowCod == 1;
    }

    /**
     * Only codStatus 1 counts as available; any other value, including the default 0, reads as
     * unavailable.
     */
    public boolean isAvailableCod(){
        return codStatus == 1;
    }

    public List<CodMessageModel> getCodMessageList() {
        return codMessageList;
    }

    public void setCodMessageList(List<CodMessageModel> codMessageList) {
        this.codMessageList = codMessageList;
    }

    /**
     * super is written first, then the fields in exactly the order the Parcel constructor reads
     * them; a change to one method needs the same change to the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isShowCod);
        dest.writeDouble(this.codShippingFee);
        dest.writeString(this.codDisableMessage);
        dest.writeTypedList(this.detailList);
        dest.writeInt(this.shouldPayAllBalance);
        dest.writeInt(this.codStatus);
        dest.writeTypedList(codMessageList);
    }

    protected CheckoutPaymentInfoModel(Parcel in) {
        super(in);
        this.isShowCod = in.readInt();
        this.codShippingFee = in.readDouble();
        this.codDisableMessage = in.readString();
        // createTypedArrayList returns an ArrayList, which matches the declared type of
        // detailList; a null list that was written comes back as null.
        this.detailList = in.createTypedArrayList(PayDiscountInfoModel.CREATOR);
        this.shouldPayAllBalance = in.readInt();
        this.codStatus = in.readInt();
        codMessageList = in.createTypedArrayList(CodMessageModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckoutPaymentInfoModel> CREATOR = new Parcelable.Creator<CheckoutPaymentInfoModel>() {
        public CheckoutPaymentInfoModel createFromParcel(Parcel source) {
            return new CheckoutPaymentInfoModel(source);
        }

        public CheckoutPaymentInfoModel[] newArray(int size) {
            return new CheckoutPaymentInfoModel[size];
        }
    };
}
