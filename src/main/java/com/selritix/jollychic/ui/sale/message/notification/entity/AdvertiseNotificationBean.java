/*
 * A Parcelable bean holding a single int status. The status is written after the base class's
 * fields and read back in the same order by the parcel constructor. CREATOR builds single
 * instances and arrays from a Parcel.
 */
package com.selritix.jollychic.ui.sale.message.notification.entity;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The advertising part of a push message.
 */
public class AdvertiseNotificationBean extends BaseParcelableBean {

    private int status;

    public AdvertiseNotificationBean() {
    }

    protected AdvertiseNotificationBean(Parcel in) {
        super(in);
        // Runs after super(in) has consumed the base fields. The order must mirror writeToParcel.
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
    }

    /** 0 once the advertised offer has ended. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static final Creator<AdvertiseNotificationBean> CREATOR = new Creator<AdvertiseNotificationBean>() {
        @Override
        public AdvertiseNotificationBean createFromParcel(Parcel source) {
            return new AdvertiseNotificationBean(source);
        }

        @Override
        public AdvertiseNotificationBean[] newArray(int size) {
            return new AdvertiseNotificationBean[size];
        }
    };
}
