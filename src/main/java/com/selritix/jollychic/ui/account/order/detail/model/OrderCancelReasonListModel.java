/*
 * Wraps the list of order cancel reasons together with a payment note and two note texts, one for
 * cancelling before payment and one for after, on top of the remote response base. writeToParcel
 * writes the parent part first, then the reason list and the three strings. The Parcel constructor
 * reads them in that same order, so both sides must change together.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * 交易取消原因列表实体类
 * Transaction Cancel Reason List Entity Model
 */
public class OrderCancelReasonListModel extends BaseRemoteModel implements Parcelable {

    /**
     * Android uses this field to rebuild the model, and createFromParcel passes the Parcel to the
     * protected constructor.
     */
    public static final Creator<OrderCancelReasonListModel> CREATOR = new Creator<OrderCancelReasonListModel>() {
        @Override
        public OrderCancelReasonListModel createFromParcel(Parcel source) {
            return new OrderCancelReasonListModel(source);
        }

        @Override
        public OrderCancelReasonListModel[] newArray(int size) {
            return new OrderCancelReasonListModel[size];
        }
    };

    /**原因集合|Reasons Set**/
    private ArrayList<OrderCancelReasonModel> reasonList;
    /**付款行爲|Payment behavior**/
    private String notes;
    /*付款前取消订单文案描述**/
    private String beforePaymentNotesContent;
    /*付款后取消订单文案描述**/
    private String afterPaymentNotesContent;

    public OrderCancelReasonListModel() {
    }

    protected OrderCancelReasonListModel(Parcel in) {
        super(in);
        // createTypedArrayList pairs with writeTypedList and rebuilds each entry through
        // OrderCancelReasonModel.CREATOR. A list written as null reads back as null.
        reasonList = in.createTypedArrayList(OrderCancelReasonModel.CREATOR);
        notes = in.readString();
        beforePaymentNotesContent = in.readString();
        afterPaymentNotesContent = in.readString();
    }

    /**
     * Getter
     */
    public ArrayList<OrderCancelReasonModel> getReasonList() {
        // Returns the stored list itself, so the caller may receive null or change this model's
        // reasons directly.
        return reasonList;
    }

    public void setReasonList(ArrayList<OrderCancelReasonModel> reasonList) {
        this.reasonList = reasonList;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBeforePaymentNotesContent() {
        return beforePaymentNotesContent;
    }

    public void setBeforePaymentNotesContent(String beforePaymentNotesContent) {
        this.beforePaymentNotesContent = beforePaymentNotesContent;
    }

    public String getAfterPaymentNotesContent() {
        return afterPaymentNotesContent;
    }

    public void setAfterPaymentNotesContent(String afterPaymentNotesContent) {
        this.afterPaymentNotesContent = afterPaymentNotesContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores each element without its class name, so every element must be an
        // OrderCancelReasonModel for that CREATOR to read it back.
        dest.writeTypedList(reasonList);
        dest.writeString(notes);
        dest.writeString(beforePaymentNotesContent);
        dest.writeString(afterPaymentNotesContent);
    }

}
