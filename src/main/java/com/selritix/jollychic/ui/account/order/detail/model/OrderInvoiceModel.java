/*
 * Holds one int flag, showAccess, on top of the superclass's remote-response state, and makes it
 * parcelable. The superclass state is written first and showAccess last, and the Parcel
 * constructor reads them in that same order after super(in).
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Description ï¼šObtain invoice-related data
 */
public class OrderInvoiceModel extends BaseRemoteModel {

    /**
     * A primitive int, so it is 0 when it is never set.
     */
    private int showAccess;

    public int getShowAccess() {
        return showAccess;
    }

    public void setShowAccess(int showAccess) {
        this.showAccess = showAccess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must come first to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.showAccess);
    }

    public OrderInvoiceModel() {
    }

    protected OrderInvoiceModel(Parcel in) {
        super(in);
        // Read after the superclass fields, mirroring the write order.
        this.showAccess = in.readInt();
    }

    public static final Parcelable.Creator<OrderInvoiceModel> CREATOR = new Parcelable.Creator<OrderInvoiceModel>() {
        @Override
        public OrderInvoiceModel createFromParcel(Parcel source) {
            return new OrderInvoiceModel(source);
        }

        @Override
        public OrderInvoiceModel[] newArray(int size) {
            return new OrderInvoiceModel[size];
        }
    };
}
