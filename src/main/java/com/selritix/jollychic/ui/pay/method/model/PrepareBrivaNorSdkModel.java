/*
 * Holds eight string values and an int env setting that are handed on as one unit, and moves them
 * between Android components as a Parcel. Apart from plain setters and getters, nothing here fills
 * or reads them. writeToParcel and the protected Parcel constructor are a matched pair, and their
 * order of fields must stay identical.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Parcelable holder for the values handed to the BrivaNor SDK. It extends BaseRemoteModel, so the
 * base class's parcelled fields come before these.
 */
public class PrepareBrivaNorSdkModel extends BaseRemoteModel {

    /**
     * Android rebuilds instances through this field; createFromParcel defers to the protected
     * constructor.
     */
    public static final Parcelable.Creator<PrepareBrivaNorSdkModel> CREATOR = new Parcelable.Creator<PrepareBrivaNorSdkModel>() {
        @Override
        public PrepareBrivaNorSdkModel createFromParcel(Parcel in) {
            return new PrepareBrivaNorSdkModel(in);
        }

        @Override
        public PrepareBrivaNorSdkModel[] newArray(int size) {
            return new PrepareBrivaNorSdkModel[size];
        }
    };

    private String partnerId;

    private String bizContent;

    private String sign;

    private String signType;

    private String language;

    private String companyOrPersonal;

    private String highRisk;

    private String h5Callback;

    private int env;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCompanyOrPersonal() {
        return companyOrPersonal;
    }

    public void setCompanyOrPersonal(String companyOrPersonal) {
        this.companyOrPersonal = companyOrPersonal;
    }

    public String getH5Callback() {
        return h5Callback;
    }

    public void setH5Callback(String h5Callback) {
        this.h5Callback = h5Callback;
    }

    public String getHighRisk() {
        return highRisk;
    }

    public void setHighRisk(String highRisk) {
        this.highRisk = highRisk;
    }

    public int getEnv() {
        return env;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public PrepareBrivaNorSdkModel() {
    }

    /**
     * The write order runs partnerId to env as listed here, and it differs from getter order:
     * highRisk is written before h5Callback. The reading constructor depends on this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.partnerId);
        dest.writeString(this.bizContent);
        dest.writeString(this.sign);
        dest.writeString(this.signType);
        dest.writeString(this.language);
        dest.writeString(this.companyOrPersonal);
        dest.writeString(this.highRisk);
        dest.writeString(this.h5Callback);
        dest.writeInt(this.env);
    }

    protected PrepareBrivaNorSdkModel(Parcel in) {
        // Must come first so the base class reads its own bytes before this class reads its
        // fields; without it, partnerId would be read from base-class data.
        super(in);
        this.partnerId = in.readString();
        this.bizContent = in.readString();
        this.sign = in.readString();
        this.signType = in.readString();
        this.language = in.readString();
        this.companyOrPersonal = in.readString();
        this.highRisk = in.readString();
        this.h5Callback = in.readString();
        // Read last as an int to match the final writeInt; a new field has to go at the same place
        // in both methods.
        this.env = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
