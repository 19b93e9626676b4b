/*
 * Represents one selectable return reason: its text, id, an int addImage value, a detail string
 * and an image hint text. It extends BaseParcelableModel but writes and reads no superclass state,
 * so its parcel holds exactly these five values. It travels inside ReturnOrderGoodsModel's reason
 * list through CREATOR.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 退货原因
 */

public class ReturnReasonModel extends BaseParcelableModel {

    private String reason;
    private int reasonId;
    /**
     * An int read straight from the bean; this class puts no range on it.
     */
    private int addImage;
    private String detail;
    /**
     * 上传图片时的提示
     */
    private String addImageDesc;

    public ReturnReasonModel(){
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public int getAddImage() {
        return addImage;
    }

    public void setAddImage(int addImage) {
        this.addImage = addImage;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAddImageDesc() {
        return addImageDesc;
    }

    public void setAddImageDesc(String addImageDesc) {
        this.addImageDesc = addImageDesc;
    }

    /**
     * Writes the fields in declaration order with no super call. The Parcel constructor reads the
     * same five values in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reason);
        dest.writeInt(this.reasonId);
        dest.writeInt(this.addImage);
        dest.writeString(this.detail);
        dest.writeString(this.addImageDesc);
    }

    /**
     * Strings come back null if null was written.
     */
    protected ReturnReasonModel(Parcel in) {
        this.reason = in.readString();
        this.reasonId = in.readInt();
        this.addImage = in.readInt();
        this.detail = in.readString();
        this.addImageDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReturnReasonModel> CREATOR = new Parcelable.Creator<ReturnReasonModel>() {
        @Override
        public ReturnReasonModel createFromParcel(Parcel source) {
            return new ReturnReasonModel(source);
        }

        @Override
        public ReturnReasonModel[] newArray(int size) {
            return new ReturnReasonModel[size];
        }
    };
}
