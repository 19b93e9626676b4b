package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The cod audit result the app works with.
 */
public class CodAuditResultModel extends BaseRemoteModel {

    private String sysAuditResultMsg;
    private boolean isShowAuditButton;

    public CodAuditResultModel() {
    }

    protected CodAuditResultModel(Parcel in) {
        super(in);
        this.sysAuditResultMsg = in.readString();
        this.isShowAuditButton = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sysAuditResultMsg);
        dest.writeByte(this.isShowAuditButton ? (byte) 1 : (byte) 0);
    }

    public String getSysAuditResultMsg() {
        return sysAuditResultMsg;
    }

    public void setSysAuditResultMsg(String sysAuditResultMsg) {
        this.sysAuditResultMsg = sysAuditResultMsg;
    }

    public boolean isShowAuditButton() {
        return isShowAuditButton;
    }

    public void setShowAuditButton(boolean isShowAuditButton) {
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
