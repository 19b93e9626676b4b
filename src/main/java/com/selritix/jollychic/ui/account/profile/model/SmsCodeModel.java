/*
 * Holds the server's answer to an SMS code send request as int flags, with boolean views over two
 * of them. It moves across Android Parcels after the BaseRemoteModel fields.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Sms Code
 */
public class SmsCodeModel extends BaseRemoteModel {

    /**
     * Only 1 makes isCanDoNext() true, so 0 or any other value blocks the next step.
     */
    private int canDoNext;//Conditions for limiting send sms conditions
    private int sendStatus;
    /**
     * SmsCodeMapper does not set this field, so a mapped model carries 0 here until setSendType is
     * called.
     */
    private int sendType;//whether need to verify the voice code

    public SmsCodeModel() {

    }

    public int getCanDoNext() {
        return canDoNext;
    }

    public void setCanDoNext(int canDoNext) {
        this.canDoNext = canDoNext;
    }

    /**
     * True only when sendStatus is exactly 1; for example, 0 and 2 both read as not sent.
     */
    public boolean isSendSuccess() {
        return sendStatus == 1;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public boolean isCanDoNext() {
        return canDoNext == 1;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass data first, then the three ints in the order the Parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.canDoNext);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.sendType);
    }

    protected SmsCodeModel(Parcel in) {
        super(in);
        this.canDoNext = in.readInt();
        this.sendStatus = in.readInt();
        this.sendType = in.readInt();
    }

    public static final Parcelable.Creator<SmsCodeModel> CREATOR = new Parcelable.Creator<SmsCodeModel>() {
        @Override
        public SmsCodeModel createFromParcel(Parcel source) {
            return new SmsCodeModel(source);
        }

        @Override
        public SmsCodeModel[] newArray(int size) {
            return new SmsCodeModel[size];
        }
    };

}
