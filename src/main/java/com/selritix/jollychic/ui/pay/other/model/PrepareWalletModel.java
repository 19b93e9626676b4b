/*
 * Carries the values a wallet payment step receives from the server: a business content string, a
 * signature with its signature type, a partner id and an integer type. They come on top of the
 * BaseRemoteModel fields. The class only stores them and can be parcelled; it does not build or
 * check the signature itself.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The prepare wallet the app works with.
 */
public class PrepareWalletModel extends BaseRemoteModel {

    /**
     * Stored exactly as it was received; nothing here parses it.
     */
    private String bizContent;
    private String sign;
    private String signType;
    private String partnerId;
    /**
     * The only primitive field, so it reads 0 when it was never set.
     */
    private int type;

    public PrepareWalletModel() {
    }

    /**
     * Reads in the order bizContent, sign, signType, partnerId, type, which is the same order
     * writeToParcel uses; a field added to one must go in the same place in the other.
     */
    protected PrepareWalletModel(Parcel in) {
        super(in);
        this.bizContent = in.readString();
        this.sign = in.readString();
        this.signType = in.readString();
        this.partnerId = in.readString();
        this.type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, so the parcel constructor's super(in) finds them at the start.
        super.writeToParcel(dest, flags);
        dest.writeString(this.bizContent);
        dest.writeString(this.sign);
        dest.writeString(this.signType);
        dest.writeString(this.partnerId);
        dest.writeInt(this.type);
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<PrepareWalletModel> CREATOR = new Creator<PrepareWalletModel>() {
        @Override
        public PrepareWalletModel createFromParcel(Parcel source) {
            return new PrepareWalletModel(source);
        }

        @Override
        public PrepareWalletModel[] newArray(int size) {
            return new PrepareWalletModel[size];
        }
    };
}
