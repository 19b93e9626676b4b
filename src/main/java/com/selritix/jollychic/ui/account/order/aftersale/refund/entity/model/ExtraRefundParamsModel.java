/*
 * Holds the user's choices for sending a return back: the return method, the district id and name,
 * the address text, the unit or floor number and the pickup time. It is Parcelable so it can be
 * handed between screens. writeToParcel and the Parcel constructor must list the six fields in the
 * same order. Unlike the view-parameter classes, this class writes and reads nothing through the
 * superclass.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * desc:选择地址参数Model
 */
public class ExtraRefundParamsModel extends BaseParcelableModel {
    /**
     * 退货方式
     */
    private int selectReturnMethod;
    /**
     * 地区ID
     */
    private int districtId;
    /**
     * 地区名称
     */
    private String districtName;
    /**
     * 关键字
     */
    private String address;

    /**
     * 单元/楼层号
     */
    private String unitNumber;
    /**
     * 上门取件的取件时间
     */
    private String pickUpDate;

    public int getSelectReturnMethod() {
        return selectReturnMethod;
    }

    public void setSelectReturnMethod(int selectReturnMethod) {
        this.selectReturnMethod = selectReturnMethod;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    /**
     * Unlike the earlier setters, this one and setPickUpDate return the instance, so only these
     * two can be chained.
     */
    public ExtraRefundParamsModel setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
        return this;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public ExtraRefundParamsModel setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
        return this;
    }

    /**
     * Empty model: both ints start at 0 and all four strings at null until set.
     */
    public ExtraRefundParamsModel() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints, then four strings. A new field must go in the same position in the Parcel
        // constructor, or every later value is read into the wrong field.
        dest.writeInt(this.selectReturnMethod);
        dest.writeInt(this.districtId);
        dest.writeString(this.districtName);
        dest.writeString(this.address);
        dest.writeString(this.unitNumber);
        dest.writeString(this.pickUpDate);
    }

    /**
     * Reads in exactly the write order: return method, district id, district name, address, unit
     * number, pickup date.
     */
    protected ExtraRefundParamsModel(Parcel in) {
        this.selectReturnMethod = in.readInt();
        this.districtId = in.readInt();
        this.districtName = in.readString();
        this.address = in.readString();
        this.unitNumber = in.readString();
        this.pickUpDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtraRefundParamsModel> CREATOR = new Creator<ExtraRefundParamsModel>() {
        @Override
        public ExtraRefundParamsModel createFromParcel(Parcel source) {
            return new ExtraRefundParamsModel(source);
        }

        @Override
        public ExtraRefundParamsModel[] newArray(int size) {
            return new ExtraRefundParamsModel[size];
        }
    };
}
