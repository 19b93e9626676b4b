/*
 * Carries the server's answer to a scanned code: whether to go to login, a link and an SDK type,
 * on top of the base remote fields. It flattens to a Parcel after the base class, and the Parcel
 * constructor reads everything back in the same order.
 */
package com.selritix.jollychic.ui.sale.zxing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class ScanRequestReturnModel extends BaseRemoteModel {

    /** 是否前往登录 */
    private boolean goLogin;

    /** 链接 */
    private String link;

    /** 前往的SDK类型 */
    private int goSDKType;

    public boolean isGoLogin() {
        return goLogin;
    }

    public void setGoLogin(boolean goLogin) {
        this.goLogin = goLogin;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getGoSDKType() {
        return goSDKType;
    }

    public void setGoSDKType(int goSDKType) {
        this.goSDKType = goSDKType;
    }

    public ScanRequestReturnModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is written as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.goLogin ? (byte) 1 : (byte) 0);
        dest.writeString(this.link);
        dest.writeInt(this.goSDKType);
    }

    protected ScanRequestReturnModel(Parcel in) {
        // super(in) must run first to consume the base-class fields that writeToParcel wrote
        // first; reading in any other order would misalign goLogin, link and goSDKType.
        super(in);
        this.goLogin = in.readByte() != 0;
        this.link = in.readString();
        this.goSDKType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild the model from a Parcel.
     */
    public static final Parcelable.Creator<ScanRequestReturnModel> CREATOR = new Parcelable.Creator<ScanRequestReturnModel>() {
        @Override
        public ScanRequestReturnModel createFromParcel(Parcel source) {
            return new ScanRequestReturnModel(source);
        }

        @Override
        public ScanRequestReturnModel[] newArray(int size) {
            return new ScanRequestReturnModel[size];
        }
    };
}
