/*
 * Describes a banner ad shown with a payment result: an int type, a target, a landing page name, a
 * trace code, an image URL and a display name. It carries these through a Parcel. The Parcel
 * constructor reads the base class part and then the six fields in the same order writeToParcel
 * writes them, and CREATOR rebuilds instances from that stream. The accessors store and return
 * values without checks.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The payment-result banner ad as the server answers it.
 */
public class AdDetailBean extends BaseParcelableBean {

    private int type;
    private String target;
    private String landPageName;
    private String traceCode;
    private String imgUrl;
    private String name;

    public AdDetailBean() {
    }

    /**
     * The one int comes first and the five strings follow. Adding a field means inserting it at
     * the same position both here and in writeToParcel.
     */
    protected AdDetailBean(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.target = in.readString();
        this.landPageName = in.readString();
        this.traceCode = in.readString();
        this.imgUrl = in.readString();
        // Any string written as null is read back as null, so target, imgUrl and the others may
        // each be null after unparcelling.
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.target);
        dest.writeString(this.landPageName);
        dest.writeString(this.traceCode);
        dest.writeString(this.imgUrl);
        dest.writeString(this.name);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getLandPageName() {
        return landPageName;
    }

    public void setLandPageName(String landPageName) {
        this.landPageName = landPageName;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * CREATOR must stay public, static and final so that Android can find it when unparcelling.
     */
    public static final Creator<AdDetailBean> CREATOR = new Creator<AdDetailBean>() {
        @Override
        public AdDetailBean createFromParcel(Parcel source) {
            return new AdDetailBean(source);
        }

        @Override
        public AdDetailBean[] newArray(int size) {
            return new AdDetailBean[size];
        }
    };
}
