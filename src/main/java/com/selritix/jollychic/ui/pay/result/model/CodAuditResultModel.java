/*
 * Holds a message with an audit result and an integer flag for showing an audit button, on top of
 * the BaseRemoteModel fields. It can travel in a Parcel, with the message read and written before
 * the flag.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The cod audit result the app works with.
 */
public class CodAuditResultModel extends BaseRemoteModel {

    private String sysAuditResultMsg;
    /**
     * An int rather than a boolean, so any value, including values other than 0 and 1, is stored
     * as it was received.
     */
    private int isShowAuditButton;

    public CodAuditResultModel() {
    }

    /**
     * Reads the message first and then the flag, matching writeToParcel; if the order is broken,
     * the int is read from the string's data.
     */
    protected CodAuditResultModel(Parcel in) {
        super(in);
        this.sysAuditResultMsg = in.readString();
        this.isShowAuditButton = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sysAuditResultMsg);
        dest.writeInt(this.isShowAuditButton);
    }

    public String getSysAuditResultMsg() {
        return sysAuditResultMsg;
    }

    public void setSysAuditResultMsg(String sysAuditResultMsg) {
        this.sysAuditResultMsg = sysAuditResultMsg;
    }

    public int getIsShowAuditButton() {
        return isShowAuditButton;
    }

    public void setIsShowAuditButton(int isShowAuditButton) {
        this.isShowAuditButton = isShowAuditButton;
    }

    public static final Creator<CodAuditResultModel> CREATOR = new Creator<CodAuditResultModel>() {
        @Override
        public CodAuditResultModel createFromParcel(Parcel source) {
            return new CodAuditResultModel(source);
        }

        @Override
        public CodAuditResultModel[] newArray(int size) {
            return new CodAuditResultModel[size];
        }
    };
}
