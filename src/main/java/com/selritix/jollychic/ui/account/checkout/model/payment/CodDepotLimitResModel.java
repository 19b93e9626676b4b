/*
 * Holds the cash-on-delivery limits for one depot entry: an allow flag, minimum and maximum
 * amounts kept as text, a reject type and an area type. It extends BaseParcelableModel instead of
 * the payment-method base. Neither writeToParcel nor the Parcel constructor touches the
 * superclass, so only these seven fields travel, in declaration order. CODPayMethodModel writes
 * lists of these and rebuilds them through CREATOR.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class CodDepotLimitResModel extends BaseParcelableModel {

    private int popId;
    private int depotAreaId;
    private int codAllow;
    /**
     * The limits stay strings; no comparison against an order amount happens in this class.
     */
    private String amountLimitMin;
    private String amountLimitMax;
    private int rejectType;
    private int areaType;

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public int getDepotAreaId() {
        return depotAreaId;
    }

    public void setDepotAreaId(int depotAreaId) {
        this.depotAreaId = depotAreaId;
    }

    public int getCodAllow() {
        return codAllow;
    }

    public void setCodAllow(int codAllow) {
        this.codAllow = codAllow;
    }

    /**
     * True only when codAllow equals 1; the default 0 and any other number return false.
     */
    public boolean isCodAllow(){
        return getCodAllow() == 1;
    }

    public String getAmountLimitMin() {
        return amountLimitMin;
    }

    public void setAmountLimitMin(String amountLimitMin) {
        this.amountLimitMin = amountLimitMin;
    }

    public String getAmountLimitMax() {
        return amountLimitMax;
    }

    public void setAmountLimitMax(String amountLimitMax) {
        this.amountLimitMax = amountLimitMax;
    }

    public int getRejectType() {
        return rejectType;
    }

    public void setRejectType(int rejectType) {
        this.rejectType = rejectType;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public CodDepotLimitResModel() {
    }

    /**
     * There is no super.writeToParcel call here, matching the constructor below, which has no
     * super(in). Adding one side without the other would shift every read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.popId);
        dest.writeInt(this.depotAreaId);
        dest.writeInt(this.codAllow);
        dest.writeString(this.amountLimitMin);
        dest.writeString(this.amountLimitMax);
        dest.writeInt(this.rejectType);
        dest.writeInt(this.areaType);
    }

    /**
     * Reads ints and strings in the exact order written above.
     */
    protected CodDepotLimitResModel(Parcel in) {
        this.popId = in.readInt();
        this.depotAreaId = in.readInt();
        this.codAllow = in.readInt();
        this.amountLimitMin = in.readString();
        this.amountLimitMax = in.readString();
        this.rejectType = in.readInt();
        this.areaType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CodDepotLimitResModel> CREATOR = new Parcelable.Creator<CodDepotLimitResModel>() {
        @Override
        public CodDepotLimitResModel createFromParcel(Parcel source) {
            return new CodDepotLimitResModel(source);
        }

        @Override
        public CodDepotLimitResModel[] newArray(int size) {
            return new CodDepotLimitResModel[size];
        }
    };
}
