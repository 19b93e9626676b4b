/*
 * Describes one refund reason offered for a returned item: its text, id, an image flag, a detail
 * string and an image description. Instances travel inside ReturnOrderGoodsBean's reason list.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 退货理由
 */
public class ReturnReasonBean extends BaseParcelableBean {

    /**
     * ReturnOrderGoodsBean reads its reason list through this creator, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ReturnReasonBean> CREATOR = new Parcelable.Creator<ReturnReasonBean>() {
        @Override
        public ReturnReasonBean createFromParcel(Parcel in) {
            return new ReturnReasonBean(in);
        }

        @Override
        public ReturnReasonBean[] newArray(int size) {
            return new ReturnReasonBean[size];
        }
    };

    private String reason;
    private int reasonId;
    private int addImage;
    private String detail;
    private String addImageDesc;

    public ReturnReasonBean() {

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order reason, reasonId, addImage, detail, addImageDesc. The constructor
        // below must read in that same order, because swapping a string and an int would misread
        // every value after it.
        dest.writeString(this.reason);
        dest.writeInt(this.reasonId);
        dest.writeInt(this.addImage);
        dest.writeString(this.detail);
        dest.writeString(this.addImageDesc);
    }

    /**
     * Mirrors writeToParcel field by field. A new field must go at the same position in both
     * methods.
     */
    protected ReturnReasonBean(Parcel in) {
        this.reason = in.readString();
        this.reasonId = in.readInt();
        this.addImage = in.readInt();
        this.detail = in.readString();
        this.addImageDesc = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

}
