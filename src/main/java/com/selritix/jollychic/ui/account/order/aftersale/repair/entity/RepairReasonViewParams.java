/*
 * Parcelable params for the repair-reason dialog, holding the candidate reasons and the selected
 * reason id on top of the base view params. The parcel holds base state, then the list, then the
 * id, both when writing and when reading.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnReasonModel;

import java.util.List;

public class RepairReasonViewParams extends BaseViewParamsModel{

    public static final Creator<RepairReasonViewParams> CREATOR = new Creator<RepairReasonViewParams>() {
        @Override
        public RepairReasonViewParams createFromParcel(Parcel in) {
            return new RepairReasonViewParams(in);
        }

        @Override
        public RepairReasonViewParams[] newArray(int size) {
            return new RepairReasonViewParams[size];
        }
    };

    private List<ReturnReasonModel> reasonList;
    /**
     * Starts at -1 when built with the empty constructor; a parcel round trip keeps whatever value
     * was set.
     */
    private int selectReasonId = -1;

    public RepairReasonViewParams() {
    }

    /**
     * Reads in the same order that writeToParcel below uses, so the two methods must change
     * together.
     */
    protected RepairReasonViewParams(Parcel in) {
        super(in);
        // A null list that was written comes back as null.
        this.reasonList = in.createTypedArrayList(ReturnReasonModel.CREATOR);
        this.selectReasonId = in.readInt();
    }

    public List<ReturnReasonModel> getReasonList() {
        return reasonList;
    }

    public void setReasonList(List<ReturnReasonModel> reasonList) {
        this.reasonList = reasonList;
    }

    public int getSelectReasonId() {
        return selectReasonId;
    }

    public void setSelectReasonId(int selectReasonId) {
        this.selectReasonId = selectReasonId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.reasonList);
        dest.writeInt(this.selectReasonId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
