/*
 * Parameters for the second refund step page: an order id, a return application id, an int flag
 * for adding proof and an optional ReturnOrderContainerModel. Two constructors cover two entry
 * paths. One takes a loaded container; the other takes the order id and the proof flag and leaves
 * the remaining fields at their defaults. All four values follow the base class's data in the
 * parcel, with the container written as a nested Parcelable.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * desc:第二步退货信息页面参数
 */
public class RefundStepTwoViewParams extends BaseViewParamsModel {

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 申请的ID（指定了从申请列表的某项进来，此字段不能为空）
     */
    private int returnRecId;

    /**
     * 是否需要补充凭证
     */
    private int isAddProof;

    private ReturnOrderContainerModel containerModel;


    /**
     * On this path orderId stays null and isAddProof stays 0; the container carries the order data
     * instead.
     */
    public RefundStepTwoViewParams(int returnRecId, ReturnOrderContainerModel containerModel) {
        this.returnRecId = returnRecId;
        this.containerModel = containerModel;
    }

    /**
     * containerModel stays null until setContainerModel is called.
     */
    public RefundStepTwoViewParams(String orderId, int returnRecId, int isAddProof) {
        this.orderId = orderId;
        this.returnRecId = returnRecId;
        this.isAddProof = isAddProof;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getReturnRecId() {
        return returnRecId;
    }

    /**
     * Returns the raw int rather than a boolean, so callers must compare it to whatever value
     * marks proof as needed.
     */
    public int isAddProof() {
        return isAddProof;
    }

    public ReturnOrderContainerModel getContainerModel() {
        return containerModel;
    }

    public void setContainerModel(ReturnOrderContainerModel containerModel) {
        this.containerModel = containerModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeInt(this.returnRecId);
        dest.writeInt(this.isAddProof);
        // writeParcelable records the class name with the data, and a null container is written
        // and read back as null.
        dest.writeParcelable(this.containerModel, flags);
    }

    protected RefundStepTwoViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.returnRecId = in.readInt();
        this.isAddProof = in.readInt();
        // The class loader of ReturnOrderContainerModel lets the Parcel locate the nested class
        // when rebuilding it.
        this.containerModel = in.readParcelable(ReturnOrderContainerModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RefundStepTwoViewParams> CREATOR = new Creator<RefundStepTwoViewParams>() {
        @Override
        public RefundStepTwoViewParams createFromParcel(Parcel source) {
            return new RefundStepTwoViewParams(source);
        }

        @Override
        public RefundStepTwoViewParams[] newArray(int size) {
            return new RefundStepTwoViewParams[size];
        }
    };
}
