/*
 * Holds the data for one return request screen: the goods list, the order id, a membership flag, a
 * notice text, the refund-account status, the send-method block and a flag for showing the refund
 * amount. It extends BaseRemoteModel and is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, with the superclass's
 * fields first. The nested goods and send-method objects are parcelled through their own CREATOR
 * or class loader, so those classes must stay parcel-compatible with this one.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 退货信息
 */

public class ReturnOrderContainerModel extends BaseRemoteModel {

    //需要绑定退款账号
    public static final int NEED_BIND_REFUND_ACCOUNT = 1;
    //退款账号无效
    public static final int REFUND_ACCOUNT_INVALID = 2;

    //自行寄回
    public static final byte REFUND_METHOD_BY_SELF = 0;
    //上门取件
    public static final byte REFUND_METHOD_PICKUP = 1;

    /**
     * Filled from ReturnOrderGoodsMapper output; writeTypedList and createTypedArrayList keep a
     * null list null across a parcel round trip.
     */
    private List<ReturnOrderGoodsModel> orderGoodsList;
    private String orderId;
    //是否会员：
    //1：会员；
    //0：非会员
    private int isMembership;
    //注意事项
    private String notice;
    //是否需要绑定退款账户
    //1：需要
    //2：退款账号无效
    private int needBindRefundAccount;
    //寄件方式信息
    private ReturnSendMethodModel sendMethodInfo;
    //是否显示退款金额（0：不展示 1:展示）
    private int showRefundAmount;

    public List<ReturnOrderGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<ReturnOrderGoodsModel> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getIsMembership() {
        return isMembership;
    }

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

    public ReturnSendMethodModel getSendMethodInfo() {
        return sendMethodInfo;
    }

    public void setSendMethodInfo(ReturnSendMethodModel sendMethodInfo) {
        this.sendMethodInfo = sendMethodInfo;
    }

    public int getShowRefundAmount() {
        return showRefundAmount;
    }

    public void setShowRefundAmount(int showRefundAmount) {
        this.showRefundAmount = showRefundAmount;
    }

    /**
     * Leaves every int flag at 0 and every reference null until the setters run.
     */
    public ReturnOrderContainerModel() {

    }

    /**
     * Writes the superclass state first, then these seven fields in declaration order. The Parcel
     * constructor reads them back in the same sequence, so a new field must go in at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.orderGoodsList);
        dest.writeString(this.orderId);
        dest.writeInt(this.isMembership);
        dest.writeString(this.notice);
        dest.writeInt(this.needBindRefundAccount);
        // writeParcelable stores the class name with the object, so the read side needs a class
        // loader that can find ReturnSendMethodModel.
        dest.writeParcelable(this.sendMethodInfo, flags);
        dest.writeInt(this.showRefundAmount);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reading one value out of place shifts every
     * later value.
     */
    protected ReturnOrderContainerModel(Parcel in) {
        super(in);
        // Each element is rebuilt through ReturnOrderGoodsModel's own Parcel constructor via its
        // CREATOR.
        this.orderGoodsList = in.createTypedArrayList(ReturnOrderGoodsModel.CREATOR);
        this.orderId = in.readString();
        this.isMembership = in.readInt();
        this.notice = in.readString();
        this.needBindRefundAccount = in.readInt();
        this.sendMethodInfo = in.readParcelable(ReturnSendMethodModel.class.getClassLoader());
        this.showRefundAmount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example when the model is carried
     * in a Bundle.
     */
    public static final Parcelable.Creator<ReturnOrderContainerModel> CREATOR = new Parcelable.Creator<ReturnOrderContainerModel>() {
        @Override
        public ReturnOrderContainerModel createFromParcel(Parcel source) {
            return new ReturnOrderContainerModel(source);
        }

        @Override
        public ReturnOrderContainerModel[] newArray(int size) {
            return new ReturnOrderContainerModel[size];
        }
    };
}
