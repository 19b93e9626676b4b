/*
 * Wraps one int popFlag from a remote response on top of BaseRemoteBean and makes it Parcelable.
 */
package com.selritix.jollychic.ui.account.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * View层Model
 */
public class RemindOpenLbsModel extends BaseRemoteBean {

    /**
     * Kept as a raw int; this class does not interpret it, and it is 0 after the no-arg
     * constructor.
     */
    private int popFlag;//是否弹窗

    public int getPopFlag() {
        return popFlag;
    }

    public void setPopFlag(int popFlag) {
        this.popFlag = popFlag;
    }

    //==============================parcelable================================================

    public static final Parcelable.Creator<RemindOpenLbsModel> CREATOR = new Parcelable.Creator<RemindOpenLbsModel>() {
        @Override
        public RemindOpenLbsModel createFromParcel(Parcel parcel) {
            return new RemindOpenLbsModel(parcel);
        }

        @Override
        public RemindOpenLbsModel[] newArray(int i) {
            return new RemindOpenLbsModel[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after the base state; the Parcel constructor reads it at the same position.
        parcel.writeInt(this.popFlag);
    }

    public RemindOpenLbsModel() {}

    protected RemindOpenLbsModel(Parcel in) {
        super(in);
        // Must stay the first read after super(in) to match writeToParcel.
        this.popFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
