/*
 * Holds the state of a COD confirmation page as a plain bean that Android can pass through a
 * Parcel: the order id, phone number, last send-code click time, voice-call visibility, a
 * validation type and whether a code was received. writeToParcel and the Parcel constructor must
 * handle these six fields in the same order and with the same types, because Parcel data carries
 * no field names.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CodConfirmPageInfo implements Parcelable {

    private String orderId;
    /**
     * Stored and parcelled as a long; its unit is whatever the callers of the setter pass in.
     */
    private long lastClickSendCodeTime;
    private String phoneNum;
    private boolean isVoiceCallVisible;
    private int validType;
    private boolean hasReceivedCode;

    public CodConfirmPageInfo() {
        super();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getLastClickSendCodeTime() {
        return lastClickSendCodeTime;
    }

    public void setLastClickSendCodeTime(long lastClickSendCodeTime) {
        this.lastClickSendCodeTime = lastClickSendCodeTime;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isVoiceCallVisible() {
        return isVoiceCallVisible;
    }

    public void setVoiceCallVisible(boolean voiceCallVisible) {
        isVoiceCallVisible = voiceCallVisible;
    }

    public int getValidType() {
        return validType;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }

    public boolean isHasReceivedCode() {
        return hasReceivedCode;
    }

    public void setHasReceivedCode(boolean hasReceivedCode) {
        this.hasReceivedCode = hasReceivedCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeLong(this.lastClickSendCodeTime);
        dest.writeString(this.phoneNum);
        // Booleans go into the Parcel as a single byte, 1 for true and 0 for false; on reading,
        // any nonzero byte counts as true.
        dest.writeByte(this.isVoiceCallVisible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.validType);
        dest.writeByte(this.hasReceivedCode ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so a new field must be
     * added at the same position in both methods or every later field is read wrongly.
     */
    protected CodConfirmPageInfo(Parcel in) {
        this.orderId = in.readString();
        this.lastClickSendCodeTime = in.readLong();
        this.phoneNum = in.readString();
        this.isVoiceCallVisible = in.readByte() != 0;
        this.validType = in.readInt();
        this.hasReceivedCode = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, for example when the object travels
     * in an Intent or Bundle; newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<CodConfirmPageInfo> CREATOR = new Parcelable.Creator<CodConfirmPageInfo>() {
        @Override
        public CodConfirmPageInfo createFromParcel(Parcel source) {
            return new CodConfirmPageInfo(source);
        }

        @Override
        public CodConfirmPageInfo[] newArray(int size) {
            return new CodConfirmPageInfo[size];
        }
    };
}
