/*
 * Holds what the app needs to request a return for one order item: how many units can be returned,
 * the order and order-goods ids, example image strings, the selectable return reasons and a
 * message code. fastjson maps each value by the explicit name on its accessors. In the Parcel form
 * the three ints and messageCode are written first, then the image list and the reason list, all
 * after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.parce.ReturnReasonBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderGoodsBean extends BaseRemoteBean {
    /**
     * canBeReturnGoodsNum
     * orderId
     * orderGoodsId
     * exampleImages
     * returnReasonList
     */
    private int canBeReturnGoodsNum;
    private int orderId;
    private int orderGoodsId;
    private List<String> exampleImages;
    private List<ReturnReasonBean> returnReasonList;

    /**
     * 1：退款申请已提交，等待处理
     * 2：等待退货，退货地址：
     * 3：退货已提交，待处理
     * 4：退货被驳回，原因：xxxxx
     * 5：客服介入
     */
    private String messageCode;

    public RefundOrderGoodsBean() {
    }

    /**
     * This constructor is public. Both lists are created first so readStringList and readTypedList
     * have targets, and a list parcelled as null reads back empty.
     */
    public RefundOrderGoodsBean(Parcel in) {
        super(in);
        this.exampleImages = new ArrayList<>();
        this.returnReasonList = new ArrayList<>();
        // The order must mirror writeToParcel: three ints, then messageCode, then the image
        // strings, then the reasons.
        this.canBeReturnGoodsNum = in.readInt();
        this.orderId = in.readInt();
        this.orderGoodsId = in.readInt();
        this.messageCode = in.readString();
        // exampleImages is a plain string list, so readStringList is enough; the reasons need
        // ReturnReasonBean.CREATOR to rebuild each entry.
        in.readStringList(this.exampleImages);
        in.readTypedList(this.returnReasonList, ReturnReasonBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.canBeReturnGoodsNum);
        dest.writeInt(this.orderId);
        dest.writeInt(this.orderGoodsId);
        dest.writeString(this.messageCode);
        dest.writeStringList(this.exampleImages);
        // Written after the image list, matching the constructor's readTypedList that comes after
        // readStringList.
        dest.writeTypedList(this.returnReasonList);
    }

    @JSONField(name = "canBeReturnGoodsNum")
    public int getCanBeReturnGoodsNum() {
        return canBeReturnGoodsNum;
    }

    @JSONField(name = "canBeReturnGoodsNum")
    public void setCanBeReturnGoodsNum(int canBeReturnGoodsNum) {
        this.canBeReturnGoodsNum = canBeReturnGoodsNum;
    }

    @JSONField(name = "orderId")
    public int getOrderId() {
        return orderId;
    }

    @JSONField(name = "orderId")
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @JSONField(name = "orderGoodsId")
    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    @JSONField(name = "orderGoodsId")
    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    @JSONField(name = "exampleImages")
    public List<String> getExampleImages() {
        return exampleImages;
    }

    @JSONField(name = "exampleImages")
    public void setExampleImages(List<String> exampleImages) {
        this.exampleImages = exampleImages;
    }

    @JSONField(name = "returnReasonList")
    public List<ReturnReasonBean> getReturnReasonList() {
        return returnReasonList;
    }

    @JSONField(name = "returnReasonList")
    public void setReturnReasonList(List<ReturnReasonBean> returnReasonList) {
        this.returnReasonList = returnReasonList;
    }

    /**
     * Kept as a String, so the codes 1 to 5 listed in the field notes are handled as text, not as
     * ints.
     */
    @JSONField(name = "messageCode")
    public String getMessageCode() {
        return messageCode;
    }

    @JSONField(name = "messageCode")
    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public static final Parcelable.Creator<RefundOrderGoodsBean> CREATOR = new Parcelable.Creator<RefundOrderGoodsBean>() {
        @Override
        public RefundOrderGoodsBean createFromParcel(Parcel source) {
            return new RefundOrderGoodsBean(source);
        }

        @Override
        public RefundOrderGoodsBean[] newArray(int size) {
            return new RefundOrderGoodsBean[size];
        }
    };
}
