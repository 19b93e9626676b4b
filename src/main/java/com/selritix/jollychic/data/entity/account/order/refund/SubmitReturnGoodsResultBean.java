/*
 * Carries the id of a return record from the server's answer to a return submission, and passes it
 * through an Android Parcel after the base fields.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The submit return goods result as the server answers it.
 */
public class SubmitReturnGoodsResultBean extends BaseRemoteBean {

    /**
     * Holds 0, the int default, until it is set; the parcel keeps whatever value is set.
     */
    private int returnRecId;

    public SubmitReturnGoodsResultBean() {
    }

    protected SubmitReturnGoodsResultBean(Parcel in) {
        super(in);
        // The single own int follows super(in), mirroring writeToParcel.
        this.returnRecId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.returnRecId);
    }

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    /**
     * Android needs this field to rebuild the bean; newArray only allocates null slots.
     */
    public static final Creator<SubmitReturnGoodsResultBean> CREATOR = new Creator<SubmitReturnGoodsResultBean>() {
        @Override
        public SubmitReturnGoodsResultBean createFromParcel(Parcel source) {
            return new SubmitReturnGoodsResultBean(source);
        }

        @Override
        public SubmitReturnGoodsResultBean[] newArray(int size) {
            return new SubmitReturnGoodsResultBean[size];
        }
    };
}
