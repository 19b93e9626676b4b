/*
 * Holds a list of cancel reasons plus three note strings: general notes and texts for before and
 * after payment. It is a Parcelable that writes the parent's data first, then the reasons as a
 * typed list, then the three strings. The Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 描述    ：取消订单理由返回结果
 */

public class OrderCancelReasonListBean extends BaseRemoteBean {

    /** reason_list */
    private ArrayList<OrderCancelReasonBean> reasonList;
    /** notes */
    private String notes;
    /** before_payment_notes_content */
    private String beforePaymentNotesContent;
    /** after_payment_cancel_notes_content */
    private String afterPaymentNotesContent;

    public OrderCancelReasonListBean() {
    }

    public ArrayList<OrderCancelReasonBean> getReasonList() {
        return reasonList;
    }

    public void setReasonList(ArrayList<OrderCancelReasonBean> reasonList) {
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the list size and then each entry's own writeToParcel output,
        // without class names, so the reader must supply OrderCancelReasonBean.CREATOR. A null
        // list is written as size -1 and comes back null, and each null entry is marked and
        // restored as null.
        dest.writeTypedList(this.reasonList);
        dest.writeString(this.notes);
        dest.writeString(this.beforePaymentNotesContent);
        dest.writeString(this.afterPaymentNotesContent);
    }

    protected OrderCancelReasonListBean(Parcel in) {
        super(in);
        // createTypedArrayList builds a new ArrayList rather than returning the written object.
        // For two reasons it reads a count of 2, then calls CREATOR.createFromParcel twice, once
        // per entry.
        this.reasonList = in.createTypedArrayList(OrderCancelReasonBean.CREATOR);
        this.notes = in.readString();
        this.beforePaymentNotesContent = in.readString();
        this.afterPaymentNotesContent = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild this bean through the protected Parcel constructor, and that
     * constructor in turn rebuilds the nested reasons.
     */
    public static final Parcelable.Creator<OrderCancelReasonListBean> CREATOR = new Parcelable.Creator<OrderCancelReasonListBean>() {
        @Override
        public OrderCancelReasonListBean createFromParcel(Parcel source) {
            return new OrderCancelReasonListBean(source);
        }

        @Override
        public OrderCancelReasonListBean[] newArray(int size) {
            return new OrderCancelReasonListBean[size];
        }
    };
}
