/*
 * Holds a return request's status and record id, four message strings, a send-back note and two
 * lists of key-value rows, and moves all of them through a Parcel. writeToParcel writes the
 * parent's state, then returnStatus and returnRecId, then the five strings, then the address list
 * before the detail list. The protected constructor reads them in exactly that order. The fields
 * declare refundDetailList before returnAddressList, but the parcel order is the reverse, so
 * follow writeToParcel rather than the declarations when adding fields.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.KeyValueModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 *
 * 功能描述: 退货单详情实体
 */
@SuppressWarnings("unused")
public class RefundDetailModel extends BaseRemoteModel {

    //退货单状态
    private int returnStatus;
    //退货单ID
    private int returnRecId;
    //系统消息
    private String returnMessage;
    //物流单号
    private String returnTrackNum;
    //物流名称
    private String returnShippingName;
    //关闭原因
    private String closeReason;
    //退货详情
    private List<KeyValueModel> refundDetailList;
    //退货地址
    private List<KeyValueModel> returnAddressList;
    //退货寄回信息
    private String sendBackMessage;

    public RefundDetailModel() {
    }

    protected RefundDetailModel(Parcel in) {
        super(in);
        returnStatus = in.readInt();
        returnRecId = in.readInt();
        returnMessage = in.readString();
        returnTrackNum = in.readString();
        returnShippingName = in.readString();
        closeReason = in.readString();
        // sendBackMessage is read directly after closeReason to match writeToParcel, even though
        // it is declared last among the fields.
        sendBackMessage = in.readString();
        // Address rows come before detail rows. Both use KeyValueModel.CREATOR, so swapping these
        // two reads would not throw but would silently exchange the two lists.
        returnAddressList = in.createTypedArrayList(KeyValueModel.CREATOR);
        refundDetailList = in.createTypedArrayList(KeyValueModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The two ints follow the parent's state first, and the constructor reads them with
        // readInt in this same order.
        dest.writeInt(returnStatus);
        dest.writeInt(returnRecId);
        dest.writeString(returnMessage);
        dest.writeString(returnTrackNum);
        dest.writeString(returnShippingName);
        dest.writeString(closeReason);
        dest.writeString(sendBackMessage);
        dest.writeTypedList(returnAddressList);
        dest.writeTypedList(refundDetailList);
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    /**
     * This getter for returnAddressList drops the List suffix, while its setter keeps it; both
     * work on the same field.
     */
    public List<KeyValueModel> getReturnAddress() {
        return returnAddressList;
    }

    public void setReturnAddressList(List<KeyValueModel> returnAddress) {
        this.returnAddressList = returnAddress;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getReturnTrackNum() {
        return returnTrackNum;
    }

    public void setReturnTrackNum(String returnTrackNum) {
        this.returnTrackNum = returnTrackNum;
    }

    public String getReturnShippingName() {
        return returnShippingName;
    }

    public void setReturnShippingName(String returnShippingName) {
        this.returnShippingName = returnShippingName;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * getRefundDetail and setRefundDetail both work on refundDetailList, the rows read last from
     * the parcel.
     */
    public List<KeyValueModel> getRefundDetail() {
        return refundDetailList;
    }

    public void setRefundDetail(List<KeyValueModel> refundDetailList) {
        this.refundDetailList = refundDetailList;
    }

    public String getSendBackMessage() {
        return sendBackMessage;
    }

    public void setSendBackMessage(String sendBackMessage) {
        this.sendBackMessage = sendBackMessage;
    }

    public static final Parcelable.Creator<RefundDetailModel> CREATOR = new Parcelable.Creator<RefundDetailModel>() {
        @Override
        public RefundDetailModel createFromParcel(Parcel source) {
            return new RefundDetailModel(source);
        }

        @Override
        public RefundDetailModel[] newArray(int size) {
            return new RefundDetailModel[size];
        }
    };

}
