/*
 * One entry of the repair list, holding a record id, update time, status code and its display
 * text, the goods involved and an action switch string. These sit on top of the currency data from
 * BaseCurrencyModel. Entries travel inside OrderRepairListBean's typed list, so the write and read
 * order here defines how each list element is stored.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

public class OrderRepairModel extends BaseCurrencyModel {

    private String repairRecId;
    /**
     * Held as a long and parcelled with writeLong and readLong; switching to int would require
     * changing both calls.
     */
    private long updateTime;
    private int repairStatus;
    private String repairStatusMsg;
    private RepairGoodsBean repairOrderGoods;
    /**
     * Written last, after the nested goods, and read last in the Parcel constructor; that position
     * must not change on only one side.
     */
    private String actionSwitch;

    public String getRepairRecId() {
        return repairRecId;
    }

    public void setRepairRecId(String repairRecId) {
        this.repairRecId = repairRecId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(int repairStatus) {
        this.repairStatus = repairStatus;
    }

    public String getRepairStatusMsg() {
        return repairStatusMsg;
    }

    public void setRepairStatusMsg(String repairStatusMsg) {
        this.repairStatusMsg = repairStatusMsg;
    }

    public RepairGoodsBean getRepairOrderGoods() {
        return repairOrderGoods;
    }

    public void setRepairOrderGoods(RepairGoodsBean repairOrderGoods) {
        this.repairOrderGoods = repairOrderGoods;
    }

    public OrderRepairModel() {

    }

    public String getActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(String actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The currency fields of the parent come first; the Parcel constructor reads them through
        // super(in) before any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeString(this.repairRecId);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.repairStatus);
        dest.writeString(this.repairStatusMsg);
        // The goods are written with their class name and may be null, which reads back as null.
        dest.writeParcelable(this.repairOrderGoods, flags);
        dest.writeString(actionSwitch);
    }

    protected OrderRepairModel(Parcel in) {
        super(in);
        this.repairRecId = in.readString();
        this.updateTime = in.readLong();
        this.repairStatus = in.readInt();
        this.repairStatusMsg = in.readString();
        // RepairGoodsBean's class loader lets readParcelable resolve the class name stored when
        // the goods were written.
        this.repairOrderGoods = in.readParcelable(RepairGoodsBean.class.getClassLoader());
        actionSwitch = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderRepairModel> CREATOR = new Parcelable.Creator<OrderRepairModel>() {
        @Override
        public OrderRepairModel createFromParcel(Parcel source) {
            return new OrderRepairModel(source);
        }

        @Override
        public OrderRepairModel[] newArray(int size) {
            return new OrderRepairModel[size];
        }
    };
}
