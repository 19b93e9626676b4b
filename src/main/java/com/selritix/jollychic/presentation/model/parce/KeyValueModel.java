/*
 * Holds five optional strings (a key and value, plus a close reason, refund detail and return
 * message) and copies them through an Android Parcel. writeToParcel and the protected Parcel
 * constructor, reached via CREATOR, handle the strings in the same fixed order. Because all five
 * share one type, a mismatch would not throw but would hand values to the wrong fields.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * A name and value pair.
 */
public class KeyValueModel extends BaseParcelableModel {

    private String closeReason;
    private String key;
    private String refundDetail;
    private String returnMessage;
    private String value;

    public KeyValueModel() {
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRefundDetail() {
        return refundDetail;
    }

    public void setRefundDetail(String refundDetail) {
        this.refundDetail = refundDetail;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order on the wire is closeReason, key, refundDetail, returnMessage, value; null is
        // carried and reads back as null.
        dest.writeString(this.closeReason);
        dest.writeString(this.key);
        dest.writeString(this.refundDetail);
        dest.writeString(this.returnMessage);
        dest.writeString(this.value);
    }

    /**
     * Must keep the same order as writeToParcel; for example, swapping the key and value reads
     * would make getValue return the key text.
     */
    protected KeyValueModel(Parcel in) {
        this.closeReason = in.readString();
        this.key = in.readString();
        this.refundDetail = in.readString();
        this.returnMessage = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<KeyValueModel> CREATOR = new Parcelable.Creator<KeyValueModel>() {
        @Override
        public KeyValueModel createFromParcel(Parcel source) {
            return new KeyValueModel(source);
        }

        @Override
        public KeyValueModel[] newArray(int size) {
            return new KeyValueModel[size];
        }
    };
}
