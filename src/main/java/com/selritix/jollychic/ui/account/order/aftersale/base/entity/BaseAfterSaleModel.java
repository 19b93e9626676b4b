/*
 * Parcelable after-sale model that mirrors BaseAfterSaleBean on the model side. It extends
 * BaseRemoteModel, holds a ReturnSendMethodModel instead of the bean type, and repeats the same
 * four constants with the same values. Those matching values let a code taken from either class be
 * compared with the other class's constants.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnSendMethodModel;

/**
 * <p>Description: 售后基础模型</p>
 *
 */
public class BaseAfterSaleModel extends BaseRemoteModel {

    public static final byte REFUND_METHOD_PICKUP = 1;

    public static final byte REFUND_METHOD_BY_SELF = 0;

    public static final int NEED_BIND_REFUND_ACCOUNT = 1;

    public static final int REFUND_ACCOUNT_INVALID = 2;


    private ReturnSendMethodModel sendMethodInfo;


    /**
     * Stays null until setSendMethodInfo is called or a Parcel supplies a value, so callers must
     * handle null.
     */
    public ReturnSendMethodModel getSendMethodInfo() {
        return sendMethodInfo;
    }

    public void setSendMethodInfo(ReturnSendMethodModel sendMethodInfo) {
        this.sendMethodInfo = sendMethodInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested model follows the superclass fields. The Parcel constructor reads it back in
        // that same position, using ReturnSendMethodModel's class loader so the nested class can
        // be resolved.
        dest.writeParcelable(this.sendMethodInfo, flags);
    }

    public BaseAfterSaleModel() {
    }

    protected BaseAfterSaleModel(Parcel in) {
        super(in);
        this.sendMethodInfo = in.readParcelable(ReturnSendMethodModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseAfterSaleModel> CREATOR = new Parcelable.Creator<BaseAfterSaleModel>() {
        @Override
        public BaseAfterSaleModel createFromParcel(Parcel source) {
            return new BaseAfterSaleModel(source);
        }

        @Override
        public BaseAfterSaleModel[] newArray(int size) {
            return new BaseAfterSaleModel[size];
        }
    };
}
