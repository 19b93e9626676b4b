/*
 * Holds how a return will be sent: whether pickup is offered, the chosen method, a pickup address,
 * two button texts, a pickup date string and a flag for showing the pickup time. The flags are
 * bytes and are parcelled with writeByte and readByte. The method codes 0 and 1 match the
 * REFUND_METHOD constants in ReturnOrderContainerModel. The object travels inside
 * ReturnOrderContainerModel via writeParcelable.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 寄件方式信息
 */

public class ReturnSendMethodModel extends BaseParcelableModel {
    //能否上门取件（0：不能 1：能）
    private byte isSupportPickUp;
    //寄件方式(-1：未选 0：自寄 1：上门取件)
    private byte sendMethod = -1;
    //上门取件地址信息
    private PickUpReturnAddressModel pickUpReturnAddress;
    //自行寄出按钮上方文案
    private String returnByMyselfBtnMsg;
    // 上门取件文案
    private String pickUpBtnMsg;
    //取件时间
    private String pickUpDate;
    //是否显示取件时间(0：不显示 1：显示)
    private byte isShowPickUpTime;

    /**
     * Only this path applies the -1 default for sendMethod; the byte flags start at 0.
     */
    public ReturnSendMethodModel(){
    }

    /**
     * Overwrites sendMethod with whatever byte was written, so a round trip keeps -1 only if -1
     * was stored.
     */
    protected ReturnSendMethodModel(Parcel in) {
        this.isSupportPickUp = in.readByte();
        this.sendMethod = in.readByte();
        // readParcelable returns null when null was written, so pickUpReturnAddress may be null
        // after a round trip.
        this.pickUpReturnAddress = in.readParcelable(PickUpReturnAddressModel.class.getClassLoader());
        this.returnByMyselfBtnMsg = in.readString();
        this.pickUpBtnMsg = in.readString();
        this.pickUpDate = in.readString();
        this.isShowPickUpTime = in.readByte();
    }

    public byte getIsSupportPickUp() {
        return isSupportPickUp;
    }

    public void setIsSupportPickUp(byte isSupportPickUp) {
        this.isSupportPickUp = isSupportPickUp;
    }

    public byte getSendMethod() {
        return sendMethod;
    }

    /**
     * Accepts any byte; no check against -1, 0 or 1 happens here.
     */
    public void setSendMethod(byte sendMethod) {
        this.sendMethod = sendMethod;
    }

    public PickUpReturnAddressModel getPickUpReturnAddress() {
        return pickUpReturnAddress;
    }

    public void setPickUpReturnAddress(PickUpReturnAddressModel pickUpReturnAddress) {
        this.pickUpReturnAddress = pickUpReturnAddress;
    }

    public String getReturnByMyselfBtnMsg() {
        return returnByMyselfBtnMsg;
    }

    public void setReturnByMyselfBtnMsg(String returnByMyselfBtnMsg) {
        this.returnByMyselfBtnMsg = returnByMyselfBtnMsg;
    }

    public String getPickUpBtnMsg() {
        return pickUpBtnMsg;
    }

    public void setPickUpBtnMsg(String pickUpBtnMsg) {
        this.pickUpBtnMsg = pickUpBtnMsg;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public byte getIsShowPickUpTime() {
        return isShowPickUpTime;
    }

    public void setIsShowPickUpTime(byte isShowPickUpTime) {
        this.isShowPickUpTime = isShowPickUpTime;
    }

    /**
     * Matches the Parcel constructor above field for field, with no superclass state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSupportPickUp);
        dest.writeByte(this.sendMethod);
        // Writes the address with its class name and passes the caller's flags on to it.
        dest.writeParcelable(this.pickUpReturnAddress, flags);
        dest.writeString(this.returnByMyselfBtnMsg);
        dest.writeString(this.pickUpBtnMsg);
        dest.writeString(this.pickUpDate);
        dest.writeByte(this.isShowPickUpTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReturnSendMethodModel> CREATOR = new Parcelable.Creator<ReturnSendMethodModel>() {
        @Override
        public ReturnSendMethodModel createFromParcel(Parcel source) {
            return new ReturnSendMethodModel(source);
        }

        @Override
        public ReturnSendMethodModel[] newArray(int size) {
            return new ReturnSendMethodModel[size];
        }
    };
}
