/*
 * Holds the reply to sending a payment SMS code: an integer send status, a phone number with parts
 * hidden for display, and an integer that says whether the flow may go on. These sit on top of the
 * BaseRemoteModel fields, and the three are parcelled in the same order as they are declared.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The answer to sending a payment SMS code, as the app works with it.
 */
public class SendSms4PayModel extends BaseRemoteModel {

    /**
     * Both status values here are plain ints with no meaning attached in this class, and each
     * reads 0 when it was never set.
     */
    private int sendStatus;
    /**
     * Shown as received; this class does not hide any digits itself.
     */
    private String concealPhone;
    private int canDoNext;

    public SendSms4PayModel() {
    }

    /**
     * Reads sendStatus, then concealPhone, then canDoNext, which matches writeToParcel.
     */
    protected SendSms4PayModel(Parcel in) {
        super(in);
        this.sendStatus = in.readInt();
        this.concealPhone = in.readString();
        this.canDoNext = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sendStatus);
        dest.writeString(this.concealPhone);
        dest.writeInt(this.canDoNext);
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getConcealPhone() {
        return concealPhone;
    }

    public void setConcealPhone(String concealPhone) {
        this.concealPhone = concealPhone;
    }

    public int getCanDoNext() {
        return canDoNext;
    }

    public void setCanDoNext(int canDoNext) {
        this.canDoNext = canDoNext;
    }

    public static final Creator<SendSms4PayModel> CREATOR = new Creator<SendSms4PayModel>() {
        @Override
        public SendSms4PayModel createFromParcel(Parcel source) {
            return new SendSms4PayModel(source);
        }

        @Override
        public SendSms4PayModel[] newArray(int size) {
            return new SendSms4PayModel[size];
        }
    };
}
