/*
 * Bundles the data for returning one ordered item: the returnable quantity, the order and
 * order-goods ids, a message code, sample image strings and the return reasons. writeToParcel
 * writes the parent's state, the three ints, the message code, the image string list and the typed
 * reason list. The public Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.ReturnReasonModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 功能描述：对应订单的退货信息表单
 */
@SuppressWarnings("unused")
public class RefundOrderGoodsModel extends BaseRemoteModel {

    //可退货商品数量
    private int canBeReturnGoodsNum;
    //订单id
    private int orderId;
    //商品id
    private int orderGoodsId;
    /**
     * Travels in the parcel between orderGoodsId and the image list; getMessageCode and
     * setMessageCode expose it.
     */
    private String messageCode;
    //示范图片列表
    private List<String> exampleImages;
    //退货原因
    private List<ReturnReasonModel> returnReasonList;

    public RefundOrderGoodsModel() {
    }

    public RefundOrderGoodsModel(Parcel in) {
        super(in);
        canBeReturnGoodsNum = in.readInt();
        orderId = in.readInt();
        orderGoodsId = in.readInt();
        messageCode = in.readString();
        // createStringArrayList pairs with writeStringList: it returns null if null was written,
        // and otherwise an ArrayList of the strings.
        exampleImages = in.createStringArrayList();
        // Each reason is rebuilt through ReturnReasonModel.CREATOR, so that class's own parcel
        // layout has to stay in step as well.
        returnReasonList = in.createTypedArrayList(ReturnReasonModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.canBeReturnGoodsNum);
        dest.writeInt(this.orderId);
        dest.writeInt(this.orderGoodsId);
        dest.writeString(this.messageCode);
        dest.writeStringList(this.exampleImages);
        dest.writeTypedList(this.returnReasonList);
    }

    public int getCanBeReturnGoodsNum() {
        return canBeReturnGoodsNum;
    }

    public void setCanBeReturnGoodsNum(int canBeReturnGoodsNum) {
        this.canBeReturnGoodsNum = canBeReturnGoodsNum;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public List<String> getExampleImages() {
        return exampleImages;
    }

    public void setExampleImages(List<String> exampleImages) {
        this.exampleImages = exampleImages;
    }

    public List<ReturnReasonModel> getReturnReasonList() {
        return returnReasonList;
    }

    public void setReturnReasonList(List<ReturnReasonModel> returnReasonList) {
        this.returnReasonList = returnReasonList;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * Suppresses all warnings on the creator; the framework looks up this public static field
     * named CREATOR to rebuild instances and their arrays.
     */
    @SuppressWarnings("all")
    public static final Parcelable.Creator<RefundOrderGoodsModel> CREATOR = new Parcelable.Creator<RefundOrderGoodsModel>() {
        @Override
        public RefundOrderGoodsModel createFromParcel(Parcel source) {
            return new RefundOrderGoodsModel(source);
        }

        @Override
        public RefundOrderGoodsModel[] newArray(int size) {
            return new RefundOrderGoodsModel[size];
        }
    };
}
