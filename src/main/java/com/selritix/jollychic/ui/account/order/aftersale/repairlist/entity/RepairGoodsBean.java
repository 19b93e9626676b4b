/*
 * Order-goods data extended with a recId, parcelled by appending that int after whatever
 * OrderGoodsBean writes.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.account.order.OrderGoodsBean;

public class RepairGoodsBean extends OrderGoodsBean {

    private int recId;

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // recId must stay after the parent's data, since the Parcel constructor reads it only once
        // super(in) has consumed the parent's fields.
        dest.writeInt(this.recId);
    }

    public RepairGoodsBean() {

    }

    /**
     * Reached through CREATOR and mirrors writeToParcel: parent fields first, then recId.
     */
    protected RepairGoodsBean(Parcel in) {
        super(in);
        this.recId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RepairGoodsBean> CREATOR = new Parcelable.Creator<RepairGoodsBean>() {
        @Override
        public RepairGoodsBean createFromParcel(Parcel source) {
            return new RepairGoodsBean(source);
        }

        @Override
        public RepairGoodsBean[] newArray(int size) {
            return new RepairGoodsBean[size];
        }
    };
}
