/*
 * Holds cash-on-delivery data for an order as a Parcelable. It covers a check status and a
 * shipping price that may be absent, a currency, an enabled flag with texts for both states, a
 * list of note lines, and audit title, content, status, source order id and button flag. All
 * twelve fields are written in declaration order. No parent parcel data is written or read, so
 * both methods start directly with codCheckStatus.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * 描述    ：COD支付信息
 */

public class CodInfoBean extends BaseParcelableBean {

    /**
     * Boxed so a missing value can stay null. writeValue and readValue carry that null through the
     * parcel, which a plain writeInt could not.
     */
    private Integer codCheckStatus;
    /**
     * Boxed for the same reason; readValue returns either a Double or null.
     */
    private Double codShippingPrice;
    private String codCurrency;
    /**
     * A plain int, so an absent value is 0 both before and after parceling.
     */
    private int codEnabled;
    private String codUnabledText;
    private String codEnabledText;
    /**
     * Declared as ArrayList so the result of createStringArrayList fits directly. A null list is
     * written as null and read back as null.
     */
    private ArrayList<String> codEnabledNoteTextArray;

    /** cod_audit_title */
    private String codAuditTitle;
    /** cod_audit_content */
    private String codAuditContent;
    /**
     * cod_audit
     * 1:show   0:invisible
     */
    private int codAuditStatus;
    /** source_order_id */
    private int sourceOrderId;

    /** is_show_audit_button */
    private int isShowAuditButton;

    public CodInfoBean() {
    }

    public Integer getCodCheckStatus() {
        return codCheckStatus;
    }

    public void setCodCheckStatus(Integer codCheckStatus) {
        this.codCheckStatus = codCheckStatus;
    }

    public Double getCodShippingPrice() {
        return codShippingPrice;
    }

    public void setCodShippingPrice(Double codShippingPrice) {
        this.codShippingPrice = codShippingPrice;
    }

    public String getCodCurrency() {
        return codCurrency;
    }

    public void setCodCurrency(String codCurrency) {
        this.codCurrency = codCurrency;
    }

    public int getCodEnabled() {
        return codEnabled;
    }

    public void setCodEnabled(int codEnabled) {
        this.codEnabled = codEnabled;
    }

    public String getCodUnabledText() {
        return codUnabledText;
    }

    public void setCodUnabledText(String codUnabledText) {
        this.codUnabledText = codUnabledText;
    }

    public String getCodEnabledText() {
        return codEnabledText;
    }

    public void setCodEnabledText(String codEnabledText) {
        this.codEnabledText = codEnabledText;
    }

    public ArrayList<String> getCodEnabledNoteTextArray() {
        return codEnabledNoteTextArray;
    }

    public void setCodEnabledNoteTextArray(ArrayList<String> codEnabledNoteTextArray) {
        this.codEnabledNoteTextArray = codEnabledNoteTextArray;
    }

    public String getCodAuditTitle() {
        return codAuditTitle;
    }

    public void setCodAuditTitle(String codAuditTitle) {
        this.codAuditTitle = codAuditTitle;
    }

    public String getCodAuditContent() {
        return codAuditContent;
    }

    public void setCodAuditContent(String codAuditContent) {
        this.codAuditContent = codAuditContent;
    }

    public int getCodAuditStatus() {
        return codAuditStatus;
    }

    public void setCodAuditStatus(int codAuditStatus) {
        this.codAuditStatus = codAuditStatus;
    }

    public int getSourceOrderId() {
        return sourceOrderId;
    }

    public void setSourceOrderId(int sourceOrderId) {
        this.sourceOrderId = sourceOrderId;
    }

    public int getIsShowAuditButton() {
        return isShowAuditButton;
    }

    public void setIsShowAuditButton(int isShowAuditButton) {
        this.isShowAuditButton = isShowAuditButton;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the data, so these two boxed fields take more bytes
        // than a plain int or double but can hold null.
        dest.writeValue(this.codCheckStatus);
        dest.writeValue(this.codShippingPrice);
        dest.writeString(this.codCurrency);
        dest.writeInt(this.codEnabled);
        dest.writeString(this.codUnabledText);
        dest.writeString(this.codEnabledText);
        dest.writeStringList(this.codEnabledNoteTextArray);
        dest.writeString(this.codAuditTitle);
        dest.writeString(this.codAuditContent);
        dest.writeInt(this.codAuditStatus);
        dest.writeInt(this.sourceOrderId);
        dest.writeInt(this.isShowAuditButton);
    }

    protected CodInfoBean(Parcel in) {
        // The casts depend on the read order matching writeToParcel. If a value of another type
        // sat at this position, the cast would throw ClassCastException.
        this.codCheckStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.codShippingPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.codCurrency = in.readString();
        this.codEnabled = in.readInt();
        this.codUnabledText = in.readString();
        this.codEnabledText = in.readString();
        // Position seven in the parcel: the list comes after the two text strings and before the
        // audit fields, exactly as written.
        this.codEnabledNoteTextArray = in.createStringArrayList();
        this.codAuditTitle = in.readString();
        this.codAuditContent = in.readString();
        this.codAuditStatus = in.readInt();
        this.sourceOrderId = in.readInt();
        this.isShowAuditButton = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<CodInfoBean> CREATOR = new Parcelable.Creator<CodInfoBean>() {
        @Override
        public CodInfoBean createFromParcel(Parcel source) {
            return new CodInfoBean(source);
        }

        @Override
        public CodInfoBean[] newArray(int size) {
            return new CodInfoBean[size];
        }
    };
}
