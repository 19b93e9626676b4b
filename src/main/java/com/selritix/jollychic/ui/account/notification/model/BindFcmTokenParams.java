/*
 * Holds the values sent when binding a push token (a notification on/off flag, two id strings and
 * a timezone offset) and carries them between Android components as a Parcelable. Reading and
 * writing go field by field in one fixed order.
 */
package com.selritix.jollychic.ui.account.notification.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class BindFcmTokenParams extends BaseParcelableModel {
    public static final Creator<BindFcmTokenParams> CREATOR = new Creator<BindFcmTokenParams>() {
        @Override
        public BindFcmTokenParams createFromParcel(Parcel in) {
            return new BindFcmTokenParams(in);
        }

        @Override
        public BindFcmTokenParams[] newArray(int size) {
            return new BindFcmTokenParams[size];
        }
    };
    /**
     * Defaults to 1 only for objects built with the no-argument constructor. The Parcel
     * constructor overwrites it with the stored value.
     */
    private int receiveNotification = 1;
    private String fcmId;
    private String registerId;
    private double timezone;

    public BindFcmTokenParams() {
    }

    /**
     * Reads in the exact order writeToParcel writes: int, string, string, double. Reordering
     * either side shifts every later field and corrupts the copy.
     */
    protected BindFcmTokenParams(Parcel in) {
        receiveNotification = in.readInt();
        fcmId = in.readString();
        registerId = in.readString();
        timezone = in.readDouble();
    }

    public int getReceiveNotification() {
        return receiveNotification;
    }

    public void setReceiveNotification(int receiveNotification) {
        this.receiveNotification = receiveNotification;
    }

    public String getFcmId() {
        return fcmId;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public double getTimezone() {
        return timezone;
    }

    public void setTimezone(double timezone) {
        this.timezone = timezone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.receiveNotification);
        dest.writeString(this.fcmId);
        dest.writeString(this.registerId);
        dest.writeDouble(this.timezone);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
