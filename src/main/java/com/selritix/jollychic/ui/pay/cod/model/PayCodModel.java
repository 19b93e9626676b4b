/*
 * Carries one integer status on top of the fields that BaseRemoteModel holds, and can travel in an
 * Android Parcel. The parcel constructor and writeToParcel must handle the same fields in the same
 * order.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The pay cod the app works with.
 */
public class PayCodModel extends BaseRemoteModel {

    private int status;

    public PayCodModel() {
    }

    /**
     * Reads the base fields first and then status, which mirrors writeToParcel; reading them in
     * any other order would shift every value.
     */
    protected PayCodModel(Parcel in) {
        super(in);
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first so that the parcel constructor's super(in) finds them
        // at the start.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static final Creator<PayCodModel> CREATOR = new Creator<PayCodModel>() {
        @Override
        public PayCodModel createFromParcel(Parcel source) {
            return new PayCodModel(source);
        }

        @Override
        public PayCodModel[] newArray(int size) {
            return new PayCodModel[size];
        }
    };
}
