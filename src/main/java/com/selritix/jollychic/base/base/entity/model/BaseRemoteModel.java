/*
 * Carries the server envelope fields alongside a model's payload and decides success as result 0.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Subclasses parcel their own fields after this class's fields through super, so any field added
 * here must go into both methods at the same place.
 */
package com.selritix.jollychic.base.base.entity.model;

import android.os.Parcel;

import com.selritix.jollychic.base.net.observer.IServerResult;

/**
 * Base of every business model made from an app-server answer. It carries the envelope fields
 * that BaseServerMapper copies from the bean: result (0 = success), message, messageCode,
 * messageType, seq, requestSeq and currency.
 */
public abstract class BaseRemoteModel extends BaseParcelableModel implements IServerResult {

    private int result;
    private String message;
    private String messageCode;
    private String messageType;
    private int seq;
    private int requestSeq;
    private String currency;

    public BaseRemoteModel() {
    }

    protected BaseRemoteModel(Parcel in) {
        super(in);
        // The read order must match the write order in writeToParcel; swapping two reads of the
        // same type silently fills the wrong fields.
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
     * The success test of an answer: the server said result 0.
     */
    public boolean isServerDataOk() {
        // Any non-zero result, such as 1 for an error, counts as failure.
        return result == 0;
    }

    /** The same test for the net observers that receive a mapped model. */
    @Override
    public boolean isLogicOk() {
        // Defers to isServerDataOk, so a subclass that overrides that test changes both answers.
        return isServerDataOk();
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
        // messageType is left out of the text.
        return getClass().getSimpleName() + "{result=" + result + ", message='" + message + "', messageCode='"
                + messageCode + "', seq=" + seq + ", requestSeq=" + requestSeq + ", currency='" + currency + "'}";
    }
}
