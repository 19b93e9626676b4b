/*
 * Repair order info for the view layer: goods, repair quantity, byte repair type and reason list,
 * on top of BaseAfterSaleModel. In this code, AfterSale4RepairViewParams carries it to the screen,
 * and RepairGoodsViewHolder.bindRepairModel passes it to the goods holder. Its parcel layout
 * matches RepairOrderInfoRemoteBean's, with base state first and then goods, quantity, type and
 * reasons. Any field added must be written and read at the same position on both sides.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.order.aftersale.base.entity.BaseAfterSaleModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnReasonModel;

import java.util.List;

public class RepairOrderInfoRemoteModel extends BaseAfterSaleModel{

    public static final Parcelable.Creator<RepairOrderInfoRemoteModel> CREATOR = new Parcelable.Creator<RepairOrderInfoRemoteModel>() {
        @Override
        public RepairOrderInfoRemoteModel createFromParcel(Parcel source) {
            return new RepairOrderInfoRemoteModel(source);
        }

        @Override
        public RepairOrderInfoRemoteModel[] newArray(int size) {
            return new RepairOrderInfoRemoteModel[size];
        }
    };

    /**
     * Null is allowed and comes back as null after a parcel round trip.
     */
    private ReturnOrderGoodsModel repairOrderGoods;
    private int repairQty;
    private byte repairType;
    /**
     * The list is written as typed Parcelables. A null list comes back as null, while an empty one
     * comes back empty.
     */
    private List<ReturnReasonModel> reasonList;

    public ReturnOrderGoodsModel getRepairOrderGoods() {
        return repairOrderGoods;
    }

    public void setRepairOrderGoods(ReturnOrderGoodsModel repairOrderGoods) {
        this.repairOrderGoods = repairOrderGoods;
    }

    public int getRepairQty() {
        return repairQty;
    }

    public void setRepairQty(int repairQty) {
        this.repairQty = repairQty;
    }

    public byte getRepairType() {
        return repairType;
    }

    public void setRepairType(byte repairType) {
        this.repairType = repairType;
    }

    public List<ReturnReasonModel> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<ReturnReasonModel> reasonList) {
        this.reasonList = reasonList;
    }

    /**
     * Leaves every field at null or 0 until the setters run.
     */
    public RepairOrderInfoRemoteModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class state must come first because the Parcel constructor calls super(in)
        // before reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.repairOrderGoods, flags);
        dest.writeInt(this.repairQty);
        dest.writeByte(this.repairType);
        dest.writeTypedList(this.reasonList);
    }

    protected RepairOrderInfoRemoteModel(Parcel in) {
        super(in);
        this.repairOrderGoods = in.readParcelable(ReturnOrderGoodsModel.class.getClassLoader());
        this.repairQty = in.readInt();
        this.repairType = in.readByte();
        // Each element is rebuilt with ReturnReasonModel.CREATOR, so the list type must stay in
        // line with the writer.
        this.reasonList = in.createTypedArrayList(ReturnReasonModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
