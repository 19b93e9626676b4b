/*
 * Parcelable view params that add one trace code to the base params.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * flash group view params
 */
public class FlashGroupViewParams extends BaseViewParamsModel {

    /**
     * Has a getter but no setter, so only a subclass, code in this package or the Parcel
     * constructor can assign it.
     */
    protected String traceCode;

    public String getTraceCode() {
        return traceCode;
    }

    public FlashGroupViewParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first and then the trace code, which matches the read order in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.traceCode);
    }

    protected FlashGroupViewParams(Parcel in) {
        super(in);
        this.traceCode = in.readString();
    }

    public static final Parcelable.Creator<FlashGroupViewParams> CREATOR = new Parcelable.Creator<FlashGroupViewParams>() {
        @Override
        public FlashGroupViewParams createFromParcel(Parcel source) {
            return new FlashGroupViewParams(source);
        }

        @Override
        public FlashGroupViewParams[] newArray(int size) {
            return new FlashGroupViewParams[size];
        }
    };
}
