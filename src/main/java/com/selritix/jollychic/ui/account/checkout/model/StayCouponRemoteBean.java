/*
 * Remote response bean extending BaseRemoteBean that adds one recId string, carried through a
 * Parcel after the parent's data.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class StayCouponRemoteBean extends BaseRemoteBean {

    public static final Parcelable.Creator<StayCouponRemoteBean> CREATOR = new Parcelable.Creator<StayCouponRemoteBean>() {
        @Override
        public StayCouponRemoteBean createFromParcel(Parcel source) {
            return new StayCouponRemoteBean(source);
        }

        @Override
        public StayCouponRemoteBean[] newArray(int size) {
            return new StayCouponRemoteBean[size];
        }
    };
    private String recId;

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The parent writes its data first and super(in) in the Parcel constructor consumes it
        // before recId is read, so recId must stay after the super call in both places.
        super.writeToParcel(dest, flags);

        dest.writeString(this.recId);
    }

    /**
     * recId stays null until set.
     */
    public StayCouponRemoteBean() {

    }

    protected StayCouponRemoteBean(Parcel in) {

        super(in);

        this.recId = in.readString();
    }
}
