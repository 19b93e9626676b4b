/*
 * Pairs a string key with its CartSummaryValueBean and carries the pair through a Parcel.
 * writeToParcel writes the key and then the value, and the protected constructor used by CREATOR
 * reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 区域结算信息
 */

public class AreaSummaryListBean extends BaseParcelableBean {

    //键值
    private String key;
    //区域结算信息
    private CartSummaryValueBean value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public CartSummaryValueBean getValue() {
        return value;
    }

    public void setValue(CartSummaryValueBean value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // writeParcelable stores the value's class name ahead of its data, so a null value is
        // allowed and reads back as null.
        dest.writeParcelable(this.value, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AreaSummaryListBean() {
    }

    protected AreaSummaryListBean(Parcel in) {
        this.key = in.readString();
        // The CartSummaryValueBean class loader is passed so the nested bean's class can be found
        // when it is rebuilt.
        this.value = in.readParcelable(CartSummaryValueBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AreaSummaryListBean> CREATOR = new Parcelable.Creator<AreaSummaryListBean>() {
        @Override
        public AreaSummaryListBean createFromParcel(Parcel source) {
            return new AreaSummaryListBean(source);
        }

        @Override
        public AreaSummaryListBean[] newArray(int size) {
            return new AreaSummaryListBean[size];
        }
    };
}
