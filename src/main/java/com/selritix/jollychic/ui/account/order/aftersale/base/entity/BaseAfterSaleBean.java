/*
 * Parcelable remote bean for after-sale data. It adds a nested send-method bean to the base remote
 * fields and defines the shared codes for the refund method and for refund-account state.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnSendMethodBean;

/**
 * <p>Description: 售后基础模型</p>
 *
 */
public class BaseAfterSaleBean extends BaseRemoteBean {

    /**
     * The refund method codes are bytes (1 and 0), the same type as refundMethod in the goods
     * adapter base.
     */
    public static final byte REFUND_METHOD_PICKUP = 1;

    public static final byte REFUND_METHOD_BY_SELF = 0;

    /**
     * The refund-account codes are ints and a separate set from the refund method bytes, so a
     * value of 1 here is unrelated to REFUND_METHOD_PICKUP.
     */
    public static final int NEED_BIND_REFUND_ACCOUNT = 1;

    public static final int REFUND_ACCOUNT_INVALID = 2;


    private ReturnSendMethodBean sendMethodInfo;


    public ReturnSendMethodBean getSendMethodInfo() {
        return sendMethodInfo;
    }

    public void setSendMethodInfo(ReturnSendMethodBean sendMethodInfo) {
        this.sendMethodInfo = sendMethodInfo;
    }

    public BaseAfterSaleBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the nested object's class, which is why the reading side passes
        // ReturnSendMethodBean's class loader. A null sendMethodInfo is written as null and reads
        // back as null.
        dest.writeParcelable(this.sendMethodInfo, flags);
    }

    protected BaseAfterSaleBean(Parcel in) {
        super(in);
        this.sendMethodInfo = in.readParcelable(ReturnSendMethodBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseAfterSaleBean> CREATOR = new Parcelable.Creator<BaseAfterSaleBean>() {
        @Override
        public BaseAfterSaleBean createFromParcel(Parcel source) {
            return new BaseAfterSaleBean(source);
        }

        @Override
        public BaseAfterSaleBean[] newArray(int size) {
            return new BaseAfterSaleBean[size];
        }
    };

}
