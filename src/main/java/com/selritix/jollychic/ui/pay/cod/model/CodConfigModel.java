/*
 * Holds the cod config: a list of text lines, several message strings, an int show flag and a
 * nested phone info model, parcelled after the base part. Strings and the int use typed Parcel
 * calls. The list and the nested model go through writeValue and readValue, which tag each value
 * with its type so that readValue can rebuild it, null included.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import java.util.List;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The cod config the app works with.
 */
public class CodConfigModel extends BaseParcelableModel {

    private List<String> codText1;
    private String rejectMsg;
    private String aidMessage;
    private String aidNumber;
    private int showAid;
    private String aidNumberInfo;
    private OrderTelInfoModel orderTelInfo;

    public CodConfigModel() {
    }

    protected CodConfigModel(Parcel in) {
        super(in);
        // readValue returns Object, so the unchecked cast relies on writeValue having stored a
        // list here. The class loader is what readValue uses to find the app's own classes.
        this.codText1 = (List<String>) in.readValue(getClass().getClassLoader());
        this.rejectMsg = in.readString();
        this.aidMessage = in.readString();
        this.aidNumber = in.readString();
        this.showAid = in.readInt();
        this.aidNumberInfo = in.readString();
        // orderTelInfo travels through writeValue, so its type must be one that writeValue
        // supports, such as a Parcelable or Serializable, or writing throws at runtime.
        this.orderTelInfo = (OrderTelInfoModel) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.codText1);
        dest.writeString(this.rejectMsg);
        dest.writeString(this.aidMessage);
        dest.writeString(this.aidNumber);
        dest.writeInt(this.showAid);
        dest.writeString(this.aidNumberInfo);
        // orderTelInfo is last in both methods; a new field belongs after it in writeToParcel and
        // after it in the constructor too.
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

    public OrderTelInfoModel getOrderTelInfo() {
        return orderTelInfo;
    }

    public void setOrderTelInfo(OrderTelInfoModel orderTelInfo) {
        this.orderTelInfo = orderTelInfo;
    }

    public static final Creator<CodConfigModel> CREATOR = new Creator<CodConfigModel>() {
        @Override
        public CodConfigModel createFromParcel(Parcel source) {
            return new CodConfigModel(source);
        }

        @Override
        public CodConfigModel[] newArray(int size) {
            return new CodConfigModel[size];
        }
    };
}
