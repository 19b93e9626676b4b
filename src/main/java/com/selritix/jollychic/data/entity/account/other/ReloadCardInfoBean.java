/*
 * Holds the outcome of a reload-card recharge from the server, a status string and an int error
 * code, and parcels both after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.account.other;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The reload-card recharge result as the server answers it.
 */
public class ReloadCardInfoBean extends BaseRemoteBean {

    /**
     * A string status. Nothing here maps it to fixed values, so callers compare the text.
     */
    private String rechargeStatus;
    private int rechargeErrorCode;

    public ReloadCardInfoBean() {
    }

    protected ReloadCardInfoBean(Parcel in) {
        super(in);
        // Reads the string and then the int, as writeToParcel writes them. The types must line up
        // or the later read gets a wrong value.
        this.rechargeStatus = in.readString();
        this.rechargeErrorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rechargeStatus);
        dest.writeInt(this.rechargeErrorCode);
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public int getRechargeErrorCode() {
        return rechargeErrorCode;
    }

    public void setRechargeErrorCode(int rechargeErrorCode) {
        this.rechargeErrorCode = rechargeErrorCode;
    }

    /**
     * Android uses this field to rebuild the bean from a Parcel.
     */
    public static final Creator<ReloadCardInfoBean> CREATOR = new Creator<ReloadCardInfoBean>() {
        @Override
        public ReloadCardInfoBean createFromParcel(Parcel source) {
            return new ReloadCardInfoBean(source);
        }

        @Override
        public ReloadCardInfoBean[] newArray(int size) {
            return new ReloadCardInfoBean[size];
        }
    };
}
