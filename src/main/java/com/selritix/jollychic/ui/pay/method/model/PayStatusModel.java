/*
 * Carries one integer status on top of the BaseRemoteModel fields and can travel in an Android
 * Parcel. The status is read after the base fields and written after them, so that both sides stay
 * in step.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The pay status the app works with.
 */
public class PayStatusModel extends BaseRemoteModel {
    private int status;

    public PayStatusModel() {
    }

    /**
     * Reads the base fields first through super(in), then status, which matches the order used in
     * writeToParcel.
     */
    protected PayStatusModel(Parcel in) {
        super(in);
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
    }

    /**
     * Android uses this to rebuild a PayStatusModel from a parcel and to make arrays of it.
     */
    public static final Creator<PayStatusModel> CREATOR = new Creator<PayStatusModel>() {
        @Override
        public PayStatusModel createFromParcel(Parcel source) {
            return new PayStatusModel(source);
        }

        @Override
        public PayStatusModel[] newArray(int size) {
            return new PayStatusModel[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
