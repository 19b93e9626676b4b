/*
 * Carries a store id, an edtion id and an edtion name to the store edtion screen as a Parcelable.
 * All three values come through the public constructor and can be changed later through the
 * setters. writeToParcel and the Parcel constructor handle the fields in the same order, each
 * after the base class's fields.
 */
package com.selritix.jollychic.ui.sale.store.edtion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class StoreEdtionViewParam extends BaseViewParamsModel {

    private int storeId;
    private int edtionId;
    private String edtionName;

    /**
     * Sets all three values at once; edtionName may be null, since writeString and readString
     * carry null through a parcel.
     */
    public StoreEdtionViewParam(int storeId, int edtionId, String edtionName) {
        this.storeId = storeId;
        this.edtionId = edtionId;
        this.edtionName = edtionName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getEdtionName() {
        return edtionName;
    }

    public void setEdtionName(String edtionName) {
        this.edtionName = edtionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // The order storeId, edtionId, edtionName must match the reads in the Parcel constructor,
        // or the values land in the wrong fields.
        dest.writeInt(storeId);
        dest.writeInt(edtionId);
        dest.writeString(edtionName);
    }

    public static final Parcelable.Creator<StoreEdtionViewParam> CREATOR = new Parcelable.Creator<StoreEdtionViewParam>() {
        @Override
        public StoreEdtionViewParam createFromParcel(Parcel parcel) {
            return new StoreEdtionViewParam(parcel);
        }

        @Override
        public StoreEdtionViewParam[] newArray(int size) {
            return new StoreEdtionViewParam[size];
        }
    };

    protected StoreEdtionViewParam(Parcel src){
        super(src);

        storeId = src.readInt();
        edtionId = src.readInt();
        edtionName = src.readString();
    }
}
