/*
 * Carries the result of submitting a return: a return record id on top of BaseRemoteModel's state.
 * The superclass state is parcelled first and then the id, and the Parcel constructor reads them
 * back in that order.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class SubmitReturnGoodsResultModel extends BaseRemoteModel {

    /**
     * Stays 0 after the no-arg constructor until the mapper sets it.
     */
    private int returnRecId;

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    /**
     * Writes the superclass state before the id, matching the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.returnRecId);
    }

    public SubmitReturnGoodsResultModel(){

    }

    /**
     * Lets the superclass consume its part first, then reads the single int.
     */
    protected SubmitReturnGoodsResultModel(Parcel in) {
        super(in);
        this.returnRecId = in.readInt();
    }

    /**
     * Rebuilds results from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<SubmitReturnGoodsResultModel> CREATOR = new Parcelable.Creator<SubmitReturnGoodsResultModel>() {
        @Override
        public SubmitReturnGoodsResultModel createFromParcel(Parcel source) {
            return new SubmitReturnGoodsResultModel(source);
        }

        @Override
        public SubmitReturnGoodsResultModel[] newArray(int size) {
            return new SubmitReturnGoodsResultModel[size];
        }
    };
}
