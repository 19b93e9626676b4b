/*
 * Carries sendStatus, concealPhone and canDoNext beside the base answer fields, and moves them
 * through a Parcel after those fields in the order int, string, int, which writeToParcel and the
 * Parcel constructor share.
 */
package com.selritix.jollychic.data.entity.pay;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The answer to sending a payment SMS code, as the server answers it.
 */
public class SendSms4PayBean extends BaseRemoteBean {

    /**
     * sendStatus and canDoNext are plain ints; this class checks none of their values and gives
     * them no meaning.
     */
    private int sendStatus;
    private String concealPhone;
    private int canDoNext;

    public SendSms4PayBean() {
    }

    protected SendSms4PayBean(Parcel in) {
        // Base fields come first on both sides, so this call must stay before the field reads,
        // just as super.writeToParcel stays before the writes.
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

    public static final Creator<SendSms4PayBean> CREATOR = new Creator<SendSms4PayBean>() {
        @Override
        public SendSms4PayBean createFromParcel(Parcel source) {
            return new SendSms4PayBean(source);
        }

        @Override
        public SendSms4PayBean[] newArray(int size) {
            return new SendSms4PayBean[size];
        }
    };
}
