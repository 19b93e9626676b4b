/*
 * Holds return-allowance view data, namely a message, a tips text and a list of goods models, and
 * passes it between components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the three fields in the same order. The list is flattened through each goods model's own
 * Parcelable code, and CREATOR rebuilds the whole object.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class ReturnAllowanceModel extends BaseParcelableModel {

    private String orderReturnAllowanceMsg;
    private String disableReturnAllowanceTips;
    private List<DisableAllowanceGoodsModel> disableReturnAllowanceGoodsList;

    public String getOrderReturnAllowanceMsg() {
        return orderReturnAllowanceMsg;
    }

    public void setOrderReturnAllowanceMsg(String orderReturnAllowanceMsg) {
        this.orderReturnAllowanceMsg = orderReturnAllowanceMsg;
    }

    public String getDisableReturnAllowanceTips() {
        return disableReturnAllowanceTips;
    }

    public void setDisableReturnAllowanceTips(String disableReturnAllowanceTips) {
        this.disableReturnAllowanceTips = disableReturnAllowanceTips;
    }

    public List<DisableAllowanceGoodsModel> getDisableReturnAllowanceGoodsList() {
        return disableReturnAllowanceGoodsList;
    }

    public void setDisableReturnAllowanceGoodsList(
            List<DisableAllowanceGoodsModel> disableReturnAllowanceGoodsList) {
        this.disableReturnAllowanceGoodsList = disableReturnAllowanceGoodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderReturnAllowanceMsg);
        dest.writeString(this.disableReturnAllowanceTips);
        // writeTypedList writes the size and then each element without class names, so the reader
        // must name the element type; a null list is written as size -1.
        dest.writeTypedList(this.disableReturnAllowanceGoodsList);
    }

    public ReturnAllowanceModel() {
    }

    protected ReturnAllowanceModel(Parcel in) {
        this.orderReturnAllowanceMsg = in.readString();
        this.disableReturnAllowanceTips = in.readString();
        // createTypedArrayList uses DisableAllowanceGoodsModel.CREATOR to rebuild each element and
        // returns null when the written size was -1, so a null list stays null.
        this.disableReturnAllowanceGoodsList = in.createTypedArrayList(DisableAllowanceGoodsModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ReturnAllowanceModel> CREATOR = new Parcelable.Creator<ReturnAllowanceModel>() {
        @Override
        public ReturnAllowanceModel createFromParcel(Parcel source) {
            return new ReturnAllowanceModel(source);
        }

        @Override
        public ReturnAllowanceModel[] newArray(int size) {
            return new ReturnAllowanceModel[size];
        }
    };
}
