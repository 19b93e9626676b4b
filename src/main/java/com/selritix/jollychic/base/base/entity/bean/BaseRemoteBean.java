package com.selritix.jollychic.base.base.entity.bean;

import android.os.Parcel;

import com.selritix.jollychic.base.net.observer.IServerResult;

/**
 * Base of every bean parsed from an app-server answer. The server's envelope is flat: result
 * (0 = success, 1 = error), message, messageCode ("0114" = token expired), messageType, seq and
 * currency sit beside the payload fields. requestSeq is not sent by the server: it is the
 * sequence number of the request that brought the answer.
 */
public abstract class BaseRemoteBean extends BaseParcelableBean implements IServerResult {

    private int result;
    private String message;
    private String messageCode;
    private String messageType;
    private int seq;
    private int requestSeq;
    private String currency;

    public BaseRemoteBean() {
    }

    protected BaseRemoteBean(Parcel in) {
        super(in);
        this.result = in.readInt();
        this.message = in.readString();
        this.messageCode = in.readString();
        this.messageType = in.readString();
        this.seq = in.readInt();
        this.requestSeq = in.readInt();
        this.currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.result);
        dest.writeString(this.message);
        dest.writeString(this.messageCode);
        dest.writeString(this.messageType);
        dest.writeInt(this.seq);
        dest.writeInt(this.requestSeq);
        dest.writeString(this.currency);
    }

    /**
     * True when the server answered result 0.
     */
    @Override
    public boolean isLogicOk() {
        return result == 0;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(int requestSeq) {
        this.requestSeq = requestSeq;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{result=" + result + ", message='" + message + "', messageCode='"
                + messageCode + "', seq=" + seq + ", requestSeq=" + requestSeq + ", currency='" + currency + "'}";
    }
}
