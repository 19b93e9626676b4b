/*
 * Holds the values gathered to submit a repair request: the goods and order ids, repair type and
 * quantity, reason, description, image list and pick-up details. It lets them be passed between
 * Android components as a Parcelable. Fields are filled through plain setters. writeToParcel and
 * the Parcel constructor must handle the fields in the same order and with matching types, because
 * a Parcel stores values by position and not by name. CREATOR is what the platform calls to
 * rebuild the object from a Parcel.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickUpReturnAddressModel;

import java.util.List;

public class SubmitRepairOrderParams extends BaseParcelableModel{

    private int goodsId;
    private int orderGoodsId;
    /**
     * Kept as a byte so it pairs with writeByte and readByte; changing its type means changing
     * both parcel methods together.
     */
    private byte repairType;
    private int repairQty;
    private int reasonId;
    private String desc;
    /**
     * May be null: writeStringList records a null list as a marker and createStringArrayList reads
     * that marker back as null.
     */
    private List<String> imageList;
    /**
     * A byte flag rather than a boolean, written with writeByte; nothing here checks which values
     * it holds.
     */
    private byte isPickUp;
    private PickUpReturnAddressModel pickUpReturnAddress;
    private String address;
    private String unitNumber;
    private String pickUpDate;
    private String districtName;
    private String orderId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public byte getRepairType() {
        return repairType;
    }

    public void setRepairType(byte repairType) {
        this.repairType = repairType;
    }

    public int getRepairQty() {
        return repairQty;
    }

    public void setRepairQty(int repairQty) {
        this.repairQty = repairQty;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public byte getIsPickUp() {
        return isPickUp;
    }

    public void setIsPickUp(byte isPickUp) {
        this.isPickUp = isPickUp;
    }

    public PickUpReturnAddressModel getPickUpReturnAddress() {
        return pickUpReturnAddress;
    }

    public void setPickUpReturnAddress(PickUpReturnAddressModel pickUpReturnAddress) {
        this.pickUpReturnAddress = pickUpReturnAddress;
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

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Leaves the numbers at zero and the references null until the setters fill them.
     */
    public SubmitRepairOrderParams() { }

    /**
     * This order is the stored layout shared with the Parcel constructor. A new field must be
     * added at the same position in both, or every later read shifts and returns the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeInt(this.orderGoodsId);
        dest.writeByte(this.repairType);
        dest.writeInt(this.repairQty);
        dest.writeInt(this.reasonId);
        dest.writeString(this.desc);
        dest.writeStringList(this.imageList);
        dest.writeByte(this.isPickUp);
        // The nested address is written together with its class name. A null address is written as
        // null and read back as null.
        dest.writeParcelable(this.pickUpReturnAddress, flags);
        dest.writeString(this.address);
        dest.writeString(this.unitNumber);
        dest.writeString(this.pickUpDate);
        dest.writeString(this.districtName);
        dest.writeString(this.orderId);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Being protected, it is
     * reached from outside through CREATOR.
     */
    protected SubmitRepairOrderParams(Parcel in) {
        this.goodsId = in.readInt();
        this.orderGoodsId = in.readInt();
        this.repairType = in.readByte();
        this.repairQty = in.readInt();
        this.reasonId = in.readInt();
        this.desc = in.readString();
        this.imageList = in.createStringArrayList();
        this.isPickUp = in.readByte();
        // The model's own class loader is passed so that the class name stored by writeParcelable
        // can be resolved to PickUpReturnAddressModel.
        this.pickUpReturnAddress = in.readParcelable(PickUpReturnAddressModel.class.getClassLoader());
        this.address = in.readString();
        this.unitNumber = in.readString();
        this.pickUpDate = in.readString();
        this.districtName = in.readString();
        this.orderId = in.readString();
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract; newArray only allocates an array of nulls for the
     * platform to fill.
     */
    public static final Parcelable.Creator<SubmitRepairOrderParams> CREATOR = new Parcelable.Creator<SubmitRepairOrderParams>() {
        @Override
        public SubmitRepairOrderParams createFromParcel(Parcel source) {
            return new SubmitRepairOrderParams(source);
        }

        @Override
        public SubmitRepairOrderParams[] newArray(int size) {
            return new SubmitRepairOrderParams[size];
        }
    };
}
