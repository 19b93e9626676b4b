/*
 * Carries the cash-on-delivery settings the server returns and moves them between Android
 * components as a Parcel. The Parcel constructor and writeToParcel form a pair: each lets the base
 * class handle its own part first, then reads or writes the seven fields in one fixed order.
 * CREATOR rebuilds instances through that constructor. The getters and setters only store and
 * return fields, with no checks.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import java.util.List;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The cod config as the server answers it.
 */
public class CodConfigBean extends BaseParcelableBean {

    private List<String> codText1;
    private String rejectMsg;
    private String aidMessage;
    private String aidNumber;
    private int showAid;
    private String aidNumberInfo;
    private OrderTelInfoBean orderTelInfo;

    /**
     * A bean built this way leaves showAid at 0 and every reference field at null until setters
     * fill them.
     */
    public CodConfigBean() {
    }

    /**
     * Parcel reads are positional, so each field must be read in the same order and with the same
     * type that writeToParcel used. A mismatch shifts every later field.
     */
    protected CodConfigBean(Parcel in) {
        super(in);
        // readValue reads back the type tag that writeValue stored, so a list written as null
        // comes back as null. The cast is unchecked, so element types are not verified here.
        this.codText1 = (List<String>) in.readValue(getClass().getClassLoader());
        this.rejectMsg = in.readString();
        this.aidMessage = in.readString();
        this.aidNumber = in.readString();
        this.showAid = in.readInt();
        this.aidNumberInfo = in.readString();
        this.orderTelInfo = (OrderTelInfoBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so that its data sits ahead of this class's fields, matching
        // super(in) running first in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.codText1);
        dest.writeString(this.rejectMsg);
        dest.writeString(this.aidMessage);
        dest.writeString(this.aidNumber);
        dest.writeInt(this.showAid);
        dest.writeString(this.aidNumberInfo);
        dest.writeValue(this.orderTelInfo);
    }

    public List<String> getCodText1() {
        return codText1;
    }

    public void setCodText1(List<String> codText1) {
        this.codText1 = codText1;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public String getAidMessage() {
        return aidMessage;
    }

    public void setAidMessage(String aidMessage) {
        this.aidMessage = aidMessage;
    }

    public String getAidNumber() {
        return aidNumber;
    }

    public void setAidNumber(String aidNumber) {
        this.aidNumber = aidNumber;
    }

    public int getShowAid() {
        return showAid;
    }

    public void setShowAid(int showAid) {
        this.showAid = showAid;
    }

    public String getAidNumberInfo() {
        return aidNumberInfo;
    }

    public void setAidNumberInfo(String aidNumberInfo) {
        this.aidNumberInfo = aidNumberInfo;
    }

    public OrderTelInfoBean getOrderTelInfo() {
        return orderTelInfo;
    }

    public void setOrderTelInfo(OrderTelInfoBean orderTelInfo) {
        this.orderTelInfo = orderTelInfo;
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type. newArray only sizes
     * an array whose slots start as null.
     */
    public static final Creator<CodConfigBean> CREATOR = new Creator<CodConfigBean>() {
        @Override
        public CodConfigBean createFromParcel(Parcel source) {
            return new CodConfigBean(source);
        }

        @Override
        public CodConfigBean[] newArray(int size) {
            return new CodConfigBean[size];
        }
    };
}
