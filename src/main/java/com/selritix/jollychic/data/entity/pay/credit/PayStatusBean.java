/*
 * Carries a single int payment status through a Parcel after the superclass data. writeToParcel
 * and the Parcel constructor must keep the superclass part first and payStatus second.
 */
package com.selritix.jollychic.data.entity.pay.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class PayStatusBean extends BaseRemoteBean {
    /**
     * 支付状态
     * */
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Matches super(in) in the constructor, which runs before payStatus is read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
    }

    public PayStatusBean() {
    }

    protected PayStatusBean(Parcel in) {
        super(in);
        this.payStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<PayStatusBean> CREATOR = new Parcelable.Creator<PayStatusBean>() {
        @Override
        public PayStatusBean createFromParcel(Parcel source) {
            return new PayStatusBean(source);
        }

        @Override
        public PayStatusBean[] newArray(int size) {
            return new PayStatusBean[size];
        }
    };
}
