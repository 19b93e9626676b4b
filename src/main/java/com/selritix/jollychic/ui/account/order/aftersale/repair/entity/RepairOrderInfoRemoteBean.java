/*
 * Holds repair order info as received remotely: the goods being repaired, the repair quantity, a
 * byte repair type and the list of possible reasons, on top of BaseAfterSaleBean. It is
 * Parcelable, with the base state written first. Then come goods, quantity, type and reasons, and
 * the Parcel constructor reads them back in that order. RepairOrderInfoRemoteModel has the same
 * layout with model types in place of beans.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.account.order.refund.ReturnOrderGoodsBean;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnReasonBean;
import com.selritix.jollychic.ui.account.order.aftersale.base.entity.BaseAfterSaleBean;

import java.util.List;

public class RepairOrderInfoRemoteBean extends BaseAfterSaleBean{

    public static final Parcelable.Creator<RepairOrderInfoRemoteBean> CREATOR = new Parcelable.Creator<RepairOrderInfoRemoteBean>() {
        @Override
        public RepairOrderInfoRemoteBean createFromParcel(Parcel source) {
            return new RepairOrderInfoRemoteBean(source);
        }

        @Override
        public RepairOrderInfoRemoteBean[] newArray(int size) {
            return new RepairOrderInfoRemoteBean[size];
        }
    };

    /**
     * May be null; writeParcelable records a null marker and readParcelable returns null for it.
     */
    private ReturnOrderGoodsBean repairOrderGoods;
    private int repairQty;
    private byte repairType;
    /**
     * A null list written by writeTypedList is read back as null, not as an empty list.
     */
    private List<ReturnReasonBean> reasonList;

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

    public List<ReturnReasonBean> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<ReturnReasonBean> reasonList) {
        this.reasonList = reasonList;
    }

    public ReturnOrderGoodsBean getRepairOrderGoods() {
        return repairOrderGoods;
    }

    public void setRepairOrderGoods(ReturnOrderGoodsBean repairOrderGoods) {
        this.repairOrderGoods = repairOrderGoods;
    }

    /**
     * All fields start null or 0 until the setters fill them.
     */
    public RepairOrderInfoRemoteBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.repairOrderGoods, flags);
        dest.writeInt(this.repairQty);
        dest.writeByte(this.repairType);
        dest.writeTypedList(this.reasonList);
    }

    protected RepairOrderInfoRemoteBean(Parcel in) {
        super(in);
        // Reads goods with ReturnOrderGoodsBean's class loader so its CREATOR can be found.
        repairOrderGoods = in.readParcelable(ReturnOrderGoodsBean.class.getClassLoader());
        this.repairQty = in.readInt();
        this.repairType = in.readByte();
        // ReturnReasonBean.CREATOR is used to rebuild each element of the list.
        this.reasonList = in.createTypedArrayList(ReturnReasonBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
