/*
 * Parameters for the first refund step, where a return reason is chosen: an order id, a return
 * application id and a goods id. All three are set once in the constructor and only read
 * afterward. The Parcelable form appends them after the base class's data in that order.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * desc:第一步退货选择原因参数
 */
public class RefundStepOneParamsModel extends BaseViewParamsModel {

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 申请的ID（指定了从申请列表的某项进来，此字段不能为空）
     */
    private int returnRecId;

    /**
     * 商品的ID（指定了从该产品进来，需要指定该ID）
     */
    private int id;

    /**
     * There are no setters, so these values stay fixed for the life of the object unless it is
     * rebuilt from a Parcel.
     */
    public RefundStepOneParamsModel(String orderId, int returnRecId, int id) {
        this.orderId = orderId;
        this.returnRecId = returnRecId;
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getReturnRecId() {
        return returnRecId;
    }

    public int getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeInt(this.returnRecId);
        dest.writeInt(this.id);
    }

    /**
     * Reads orderId, returnRecId and id in write order after the base state; reordering either
     * side misassigns the two ints silently.
     */
    protected RefundStepOneParamsModel(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.returnRecId = in.readInt();
        this.id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RefundStepOneParamsModel> CREATOR = new Creator<RefundStepOneParamsModel>() {
        @Override
        public RefundStepOneParamsModel createFromParcel(Parcel source) {
            return new RefundStepOneParamsModel(source);
        }

        @Override
        public RefundStepOneParamsModel[] newArray(int size) {
            return new RefundStepOneParamsModel[size];
        }
    };
}
