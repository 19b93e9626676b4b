/*
 * Holds how a return is sent back: whether pickup is supported, the chosen method, the pickup
 * address, the texts for two buttons, the pickup date and whether to show the pickup time.
 * ReturnOrderContainerBean nests it through writeParcelable. The three flags are stored and
 * parcelled as single bytes, and the address is nested through its own Parcelable. The Parcel
 * constructor reads everything in the writer's order.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class ReturnSendMethodBean extends BaseParcelableBean {

    /**
     * ReturnOrderContainerBean's readParcelable finds this field by reflection from the class name
     * in the stream, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ReturnSendMethodBean> CREATOR = new Parcelable.Creator<ReturnSendMethodBean>() {
        @Override
        public ReturnSendMethodBean createFromParcel(Parcel in) {
            return new ReturnSendMethodBean(in);
        }

        @Override
        public ReturnSendMethodBean[] newArray(int size) {
            return new ReturnSendMethodBean[size];
        }
    };

    /**
     * 是否支持上门取货  1：支持   2：不支持
     */
    private byte isSupportPickUp;

    /**
     * 退货方式  1:自寄  2:上门取货
     */
    private byte sendMethod;

    /**
     * 退货地址
     */
    private PickUpReturnAddressBean pickUpReturnAddress;

    /**
     * 按钮文字  提示信息
     */
    private String returnByMyselfBtnMsg;

    /**
     * 按钮文字  提示信息
     */
    private String pickUpBtnMsg;

    /**
     * 上门时间
     */
    private String pickUpDate;

    /**
     * 是否显示  1:显示 其它：不显示
     */
    private byte isShowPickUpTime;


    public byte getIsSupportPickUp() {
        return isSupportPickUp;
    }

    public void setIsSupportPickUp(byte isSupportPickUp) {
        this.isSupportPickUp = isSupportPickUp;
    }

    public byte getSendMethod() {
        return sendMethod;
    }

    public void setSendMethod(byte sendMethod) {
        this.sendMethod = sendMethod;
    }

    public PickUpReturnAddressBean getPickUpReturnAddress() {
        return pickUpReturnAddress;
    }

    public void setPickUpReturnAddress(PickUpReturnAddressBean pickUpReturnAddress) {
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

    public ReturnSendMethodBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeByte and readByte keep each flag at one byte, matching the byte fields, which hold
        // only values from -128 to 127.
        dest.writeByte(this.isSupportPickUp);
        dest.writeByte(this.sendMethod);
        // Writes the address's class name, or null, before its contents. A null address therefore
        // comes back as null.
        dest.writeParcelable(this.pickUpReturnAddress, flags);
        dest.writeString(this.returnByMyselfBtnMsg);
        dest.writeString(this.pickUpBtnMsg);
        dest.writeString(this.pickUpDate);
        dest.writeByte(this.isShowPickUpTime);
    }

    /**
     * Reads in the writer's order: byte, byte, address, three strings, byte.
     */
    protected ReturnSendMethodBean(Parcel in) {
        this.isSupportPickUp = in.readByte();
        this.sendMethod = in.readByte();
        // PickUpReturnAddressBean's class loader is passed so that readParcelable can load that
        // class and its CREATOR from the name in the stream.
        this.pickUpReturnAddress = in.readParcelable(PickUpReturnAddressBean.class.getClassLoader());
        this.returnByMyselfBtnMsg = in.readString();
        this.pickUpBtnMsg = in.readString();
        this.pickUpDate = in.readString();
        this.isShowPickUpTime = in.readByte();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

}
