/*
 * Carries the status code returned after binding a credit card, and makes it Parcelable so it can
 * pass between Android components. The public constants name the values that bindStatus may hold.
 * The class checks none of them, so any int that is set, or read from a parcel, is kept as is.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class BindCreditCardModel extends BaseRemoteModel {

    /**
     * These are the values callers compare getBindStatus() against.
     */
    public static final int BIND_SUCCESS = 0;

    public static final int BIND_FAILED = 1;

    public static final int BIND_PHONE = 2;

    public static final int VERIFY_PHONE = 3;

    public static final int VERIFY_JP_PASSWORD = 4;

    public static final int VERIFY_JC_PASSWORD = 5;

    /**
     * A new instance holds 0, which equals BIND_SUCCESS, until a setter or the parcel constructor
     * changes it.
     */
    private int bindStatus;

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first, so the parcel constructor must call super(in)
        // before reading bindStatus. Reordering either side shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.bindStatus);
    }

    public BindCreditCardModel() {
    }

    protected BindCreditCardModel(Parcel in) {
        super(in);
        this.bindStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BindCreditCardModel> CREATOR = new Parcelable.Creator<BindCreditCardModel>() {
        @Override
        public BindCreditCardModel createFromParcel(Parcel source) {
            return new BindCreditCardModel(source);
        }

        @Override
        public BindCreditCardModel[] newArray(int size) {
            return new BindCreditCardModel[size];
        }
    };
}
