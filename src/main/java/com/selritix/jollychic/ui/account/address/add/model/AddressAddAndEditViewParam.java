/*
 * Bundles what the add or edit address screen is opened with: the address being edited, a source
 * type, the related order and that order's price. Instances travel as Parcelables. writeToParcel
 * writes the base fields, then addressModel, originType, orderInfo and orderPrice, and the Parcel
 * constructor reads them back in that exact order. The one-argument constructor sets only the
 * address model, so originType and orderPrice stay 0 and orderInfo stays null.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

/**
 * 添加、编辑收货地址请求参数实体
 * Entity class -> request parameters add, edit shipping address
 */
public class AddressAddAndEditViewParam extends BaseViewParamsModel {

    /**收货地址模型*/
    private AddressModel addressModel;

    /**来源类型*/
    private int originType;

    /**记录当前来源订单信息*/
    private EditAddressOrderInfo orderInfo;

    /**当前订单价格*/
    private double orderPrice;

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public EditAddressOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(EditAddressOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public AddressAddAndEditViewParam() {
    }

    public AddressAddAndEditViewParam(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    @Override
    public int describeContents() {
        // 0 says that none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Nested models go through writeParcelable, which records their class names so the Parcel
        // constructor can rebuild them with the matching class loaders; a null address or order
        // info comes back as null.
        dest.writeParcelable(this.addressModel, flags);
        dest.writeInt(this.originType);
        dest.writeParcelable(this.orderInfo, flags);
        // orderPrice is written last, as a double, so the constructor must read it last with
        // readDouble to keep the stream aligned.
        dest.writeDouble(this.orderPrice);
    }

    protected AddressAddAndEditViewParam(Parcel in) {
        super(in);
        this.addressModel = in.readParcelable(AddressModel.class.getClassLoader());
        this.originType = in.readInt();
        this.orderInfo = in.readParcelable(EditAddressOrderInfo.class.getClassLoader());
        this.orderPrice = in.readDouble();
    }

    public static final Parcelable.Creator<AddressAddAndEditViewParam> CREATOR = new Parcelable.Creator<AddressAddAndEditViewParam>() {
        @Override
        public AddressAddAndEditViewParam createFromParcel(Parcel source) {
            return new AddressAddAndEditViewParam(source);
        }

        @Override
        public AddressAddAndEditViewParam[] newArray(int size) {
            return new AddressAddAndEditViewParam[size];
        }
    };
}
