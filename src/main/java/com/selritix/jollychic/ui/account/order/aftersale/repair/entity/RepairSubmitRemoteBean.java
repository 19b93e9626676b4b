/*
 * Remote response for a repair submission, carrying one repair record id on top of BaseRemoteBean.
 * It is Parcelable, writing base state first and then the id, and reading them back in that same
 * order.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class RepairSubmitRemoteBean extends BaseRemoteBean{

    public static final Parcelable.Creator<RepairSubmitRemoteBean> CREATOR = new Parcelable.Creator<RepairSubmitRemoteBean>() {
        @Override
        public RepairSubmitRemoteBean createFromParcel(Parcel source) {
            return new RepairSubmitRemoteBean(source);
        }

        @Override
        public RepairSubmitRemoteBean[] newArray(int size) {
            return new RepairSubmitRemoteBean[size];
        }
    };

    private String repairRecId;

    public String getRepairRecId() {
        return repairRecId;
    }

    public void setRepairRecId(String repairRecId) {
        this.repairRecId = repairRecId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor calls super(in) before reading repairRecId, so the base state
        // must be written first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.repairRecId);
    }

    /**
     * repairRecId stays null until it is set.
     */
    public RepairSubmitRemoteBean() {
    }

    protected RepairSubmitRemoteBean(Parcel in) {
        super(in);
        this.repairRecId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
