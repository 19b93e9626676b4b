/*
 * Parcelable view parameters that add a single int type to the base view-params fields. Its value
 * crosses a Parcel unchanged.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * <p>Description: Record利用的模型类</p>
 *
 */
public class AfterSaleRecordsViewParams extends BaseViewParamsModel {

    private int type;

    public AfterSaleRecordsViewParams(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first and type goes last. The Parcel constructor reads
        // in that same order, so any field added here must be written and read at matching
        // positions.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    /**
     * Leaves type at 0 when no value is given.
     */
    public AfterSaleRecordsViewParams() {
    }

    protected AfterSaleRecordsViewParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor. newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<AfterSaleRecordsViewParams> CREATOR
        = new Parcelable.Creator<AfterSaleRecordsViewParams>() {
        @Override
        public AfterSaleRecordsViewParams createFromParcel(Parcel source) {
            return new AfterSaleRecordsViewParams(source);
        }

        @Override
        public AfterSaleRecordsViewParams[] newArray(int size) {
            return new AfterSaleRecordsViewParams[size];
        }
    };
}
