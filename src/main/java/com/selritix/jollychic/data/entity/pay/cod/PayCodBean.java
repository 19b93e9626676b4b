/*
 * Wraps the single int status returned for a cash-on-delivery payment, on top of the base remote
 * fields, and survives a Parcel round-trip. The constructor reads the base part first and then
 * status, mirroring writeToParcel.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The pay cod as the server answers it.
 */
public class PayCodBean extends BaseRemoteBean {

    /**
     * status stays 0 for a bean built with the no-argument constructor until a setter or the
     * parcel fills it.
     */
    private int status;

    public PayCodBean() {
    }

    protected PayCodBean(Parcel in) {
        super(in);
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static final Creator<PayCodBean> CREATOR = new Creator<PayCodBean>() {
        @Override
        public PayCodBean createFromParcel(Parcel source) {
            return new PayCodBean(source);
        }

        @Override
        public PayCodBean[] newArray(int size) {
            return new PayCodBean[size];
        }
    };
}
