/*
 * Carries the inputs for opening the checkout screen as a Parcelable: a CheckoutContainerModel, an
 * int flag choosing normal, pre-order or group checkout, and an ExtraCheckoutViewParams holding a
 * single goods selection. The CREATOR rebuilds an instance through the protected Parcel
 * constructor, which must read the fields in exactly the order writeToParcel writes them, after
 * the parent's fields.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class CheckoutViewParams extends BaseViewParamsModel {

    /**
     * Values for checkoutFlag. The setter does not check that a flag is one of these three, so any
     * other int is kept as is and makes isGroupCheckout return false.
     */
    public static final int CHECKOUT_FLAG_NORMAL = 0;
    public static final int CHECKOUT_FLAG_PRE_ORDER = 1;
    public static final int CHECKOUT_FLAG_GROUP = 2;

    public static final Parcelable.Creator<CheckoutViewParams> CREATOR = new Parcelable.Creator<CheckoutViewParams>() {
        @Override
        public CheckoutViewParams createFromParcel(Parcel source) {
            return new CheckoutViewParams(source);
        }

        @Override
        public CheckoutViewParams[] newArray(int size) {
            return new CheckoutViewParams[size];
        }
    };
    private CheckoutContainerModel checkoutContainerModel;
    private int checkoutFlag;
    private ExtraCheckoutViewParams extraCheckoutViewPamas;

    /**
     * Fills the extra params with a new empty ExtraCheckoutViewParams, so callers using this
     * constructor get a non-null extra object whose skuId is null and whose counts are 0.
     */
    public CheckoutViewParams(CheckoutContainerModel checkoutContainerModel, int checkoutFlag) {

        this(checkoutContainerModel, checkoutFlag, new ExtraCheckoutViewParams());
    }

    public CheckoutViewParams(
        CheckoutContainerModel checkoutContainerModel,
        int checkoutFlag,
        ExtraCheckoutViewParams extraCheckoutViewPamas
    ) {

        this.checkoutContainerModel = checkoutContainerModel;
        this.checkoutFlag = checkoutFlag;
        this.extraCheckoutViewPamas = extraCheckoutViewPamas;
    }

    /**
     * True only for CHECKOUT_FLAG_GROUP (2); a flag of 0 or 1 returns false.
     */
    public boolean isGroupCheckout() {

        return getCheckoutFlag() == CHECKOUT_FLAG_GROUP;
    }

    public int getCheckoutFlag() {

        return checkoutFlag;
    }

    public void setCheckoutFlag(int checkoutFlag) {

        this.checkoutFlag = checkoutFlag;
    }

    public CheckoutContainerModel getCheckoutContainerModel() {

        return checkoutContainerModel;
    }

    public void setCheckoutContainerModel(CheckoutContainerModel checkoutContainerModel) {

        this.checkoutContainerModel = checkoutContainerModel;
    }

    public ExtraCheckoutViewParams getExtraCheckoutViewPamas() {

        return extraCheckoutViewPamas;
    }

    public void setExtraCheckoutViewPamas(ExtraCheckoutViewParams extraCheckoutViewPamas) {

        this.extraCheckoutViewPamas = extraCheckoutViewPamas;
    }

    //========================================parcelable============================================

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Parent fields go first so that super(in) in the Parcel constructor reads them back
        // before this class's three fields; a null model or extra object is written as a null
        // marker and read back as null.
        super.writeToParcel(dest, flags);

        dest.writeParcelable(this.checkoutContainerModel, flags);
        dest.writeInt(this.checkoutFlag);
        dest.writeParcelable(this.extraCheckoutViewPamas, flags);
    }

    protected CheckoutViewParams(Parcel in) {

        super(in);

        this.checkoutContainerModel = in.readParcelable(CheckoutContainerModel.class.getClassLoader());
        this.checkoutFlag = in.readInt();
        this.extraCheckoutViewPamas = in.readParcelable(ExtraCheckoutViewParams.class.getClassLoader());
    }
}
