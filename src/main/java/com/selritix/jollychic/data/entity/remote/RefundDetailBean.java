/*
 * Carries the detail of a return or exchange request: the messages shown to the user, the return
 * address and the return detail as key-value lists, plus the status, record id, tracking number,
 * shipping name and close reason. Every accessor has an explicit fastjson name, so the detail list
 * is read from the JSON key returnDetail and the address list from returnAddress. In the Parcel
 * form the scalar fields come first in a fixed order, then the two typed lists, all after the base
 * bean's fields.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.parce.KeyValueBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货订单详情
 */
public class RefundDetailBean extends BaseRemoteBean {
    /**
     * returnMessage : 您的退货申请已通过，请在14天内将商品退回本公司并上传相关退货凭证
     * closeReason :
     * sendBackMessage : 如果在14天内未收到退货商品和退货物流凭证，申请将被关闭
     * returnAddress : [{},{},{},{},{},{},{}]
     * returnStatus : 6
     * returnRecId : 4
     * returnTrackNum :
     * returnShippingName :
     * returnDetail [{},{},{},{},{},{},{}]
     */
    private String returnMessage;
    /**
     * A list of KeyValueBean entries from the JSON array returnAddress; it is set through
     * setReturnAddress but read back through getReturnAddressList.
     */
    private List<KeyValueBean> returnAddress;
    private int returnStatus;
    private int returnRecId;
    private String returnTrackNum;
    private String returnShippingName;
    private String closeReason;
    private String sendBackMessage;
    /**
     * Filled from the JSON key returnDetail, not from this field's name, through the annotated
     * setRefundDetail.
     */
    private List<KeyValueBean> refundDetailList;

    public RefundDetailBean() {
    }

    /**
     * Both lists are allocated before any read so readTypedList has targets; a list parcelled as
     * null therefore reads back empty instead of null.
     */
    protected RefundDetailBean(Parcel in) {
        super(in);
        this.returnAddress = new ArrayList<>();
        this.refundDetailList = new ArrayList<>();
        // Reads follow writeToParcel exactly: message, status, record id, tracking number,
        // shipping name, close reason and send-back message, then the address and detail lists.
        // Adding a field on one side only would shift every later read.
        this.returnMessage = in.readString();
        this.returnStatus = in.readInt();
        this.returnRecId = in.readInt();
        this.returnTrackNum = in.readString();
        this.returnShippingName = in.readString();
        this.closeReason = in.readString();
        this.sendBackMessage = in.readString();
        // The address list is read before the detail list because it is written first; swapping
        // the two would load each list with the other's entries.
        in.readTypedList(this.returnAddress, KeyValueBean.CREATOR);
        in.readTypedList(this.refundDetailList, KeyValueBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.returnMessage);
        dest.writeInt(this.returnStatus);
        dest.writeInt(this.returnRecId);
        dest.writeString(this.returnTrackNum);
        dest.writeString(this.returnShippingName);
        dest.writeString(this.closeReason);
        dest.writeString(this.sendBackMessage);
        dest.writeTypedList(this.returnAddress);
        dest.writeTypedList(this.refundDetailList);
    }

    @JSONField(name = "returnMessage")
    public String getReturnMessage() {
        return returnMessage;
    }

    @JSONField(name = "returnMessage")
    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    /**
     * The annotation keeps the JSON key as returnAddress, while the getter name alone would map to
     * returnAddressList.
     */
    @JSONField(name = "returnAddress")
    public List<KeyValueBean> getReturnAddressList() {
        return returnAddress;
    }

    @JSONField(name = "returnAddress")
    public void setReturnAddress(List<KeyValueBean> returnAddress) {
        this.returnAddress = returnAddress;
    }

    @JSONField(name = "returnStatus")
    public int getReturnStatus() {
        return returnStatus;
    }

    @JSONField(name = "returnStatus")
    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    @JSONField(name = "returnRecId")
    public int getReturnRecId() {
        return returnRecId;
    }

    @JSONField(name = "returnRecId")
    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    @JSONField(name = "returnTrackNum")
    public String getReturnTrackNum() {
        return returnTrackNum;
    }

    @JSONField(name = "returnTrackNum")
    public void setReturnTrackNum(String returnTrackNum) {
        this.returnTrackNum = returnTrackNum;
    }

    @JSONField(name = "returnShippingName")
    public String getReturnShippingName() {
        return returnShippingName;
    }

    @JSONField(name = "returnShippingName")
    public void setReturnShippingName(String returnShippingName) {
        this.returnShippingName = returnShippingName;
    }

    /**
     * The getter and setter both use returnDetail, so the server's key differs from both the field
     * name and the method names.
     */
    @JSONField(name = "returnDetail")
    public List<KeyValueBean> getRefundDetail() {
        return refundDetailList;
    }

    @JSONField(name = "returnDetail")
    public void setRefundDetail(List<KeyValueBean> refundDetailList) {
        this.refundDetailList = refundDetailList;
    }

    @JSONField(name = "closeReason")
    public String getCloseReason() {
        return closeReason;
    }

    @JSONField(name = "closeReason")
    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    @JSONField(name = "sendBackMessage")
    public String getSendBackMessage() {
        return sendBackMessage;
    }

    @JSONField(name = "sendBackMessage")
    public void setSendBackMessage(String sendBackMessage) {
        this.sendBackMessage = sendBackMessage;
    }

    public static final Parcelable.Creator<RefundDetailBean> CREATOR = new Parcelable.Creator<RefundDetailBean>() {
        @Override
        public RefundDetailBean createFromParcel(Parcel source) {
            return new RefundDetailBean(source);
        }

        @Override
        public RefundDetailBean[] newArray(int size) {
            return new RefundDetailBean[size];
        }
    };
}
