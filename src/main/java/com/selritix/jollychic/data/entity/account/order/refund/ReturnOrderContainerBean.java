/*
 * Carries the data for a return request on one order: the returnable goods, the order id, several
 * int flags, a notice string and the send-method details. fastjson fills it from JSON, and it
 * passes between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order, after the base class's own data. The goods and
 * the send method are nested through their own parcel code, so a field added to those classes must
 * also be added to both of their parcel methods.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 申请退货商品信息
 * </pre>
 */
public class ReturnOrderContainerBean extends BaseRemoteBean {

    /**
     * Android looks up this field by name when it unparcels this type, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ReturnOrderContainerBean> CREATOR = new Parcelable.Creator<ReturnOrderContainerBean>() {
        @Override
        public ReturnOrderContainerBean createFromParcel(Parcel in) {
            return new ReturnOrderContainerBean(in);
        }

        @Override
        public ReturnOrderContainerBean[] newArray(int size) {
            return new ReturnOrderContainerBean[size];
        }
    };

    private ArrayList<ReturnOrderGoodsBean> orderGoodsList;
    private String orderId;
    private int isMembership;
    private String notice;
    private int needBindRefundAccount;
    private ReturnSendMethodBean sendMethodInfo;
    private int showRefundAmount;

    /**
     * The annotation fixes the JSON key on both getter and setter, so renaming these accessors
     * keeps the key. The unannotated pairs below take their key from their accessor names instead.
     */
    @JSONField(name = "orderGoodsList")
    public ArrayList<ReturnOrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    @JSONField(name = "orderGoodsList")
    public void setOrderGoodsList(ArrayList<ReturnOrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    @JSONField(name = "orderId")
    public String getOrderId() {
        return orderId;
    }

    @JSONField(name = "orderId")
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @JSONField(name = "isMembership")
    public int getIsMembership() {
        return isMembership;
    }

    @JSONField(name = "isMembership")
    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getNeedBindRefundAccount() {
        return needBindRefundAccount;
    }

    public void setNeedBindRefundAccount(int needBindRefundAccount) {
        this.needBindRefundAccount = needBindRefundAccount;
    }

    public ReturnSendMethodBean getSendMethodInfo() {
        return sendMethodInfo;
    }

    public void setSendMethodInfo(ReturnSendMethodBean sendMethodInfo) {
        this.sendMethodInfo = sendMethodInfo;
    }

    public int getShowRefundAmount() {
        return showRefundAmount;
    }

    public void setShowRefundAmount(int showRefundAmount) {
        this.showRefundAmount = showRefundAmount;
    }

    public ReturnOrderContainerBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data goes first, and the Parcel constructor calls super(in) first to
        // match.
        super.writeToParcel(dest, flags);
        // Writes the item count and then each item, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeString(this.orderId);
        dest.writeInt(this.isMembership);
        dest.writeString(this.notice);
        dest.writeInt(this.needBindRefundAccount);
        // Writes the class name before the contents, so a null send method comes back as null.
        dest.writeParcelable(this.sendMethodInfo, flags);
        dest.writeInt(this.showRefundAmount);
    }

    /**
     * Reads each field in exactly the writer's order, because a Parcel has no field names. For
     * example, reading orderId before the goods list would take the list's count bytes as a
     * string.
     */
    protected ReturnOrderContainerBean(Parcel in) {
        super(in);
        this.orderGoodsList = in.createTypedArrayList(ReturnOrderGoodsBean.CREATOR);
        this.orderId = in.readString();
        this.isMembership = in.readInt();
        this.notice = in.readString();
        this.needBindRefundAccount = in.readInt();
        this.sendMethodInfo = in.readParcelable(ReturnSendMethodBean.class.getClassLoader());
        this.showRefundAmount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
