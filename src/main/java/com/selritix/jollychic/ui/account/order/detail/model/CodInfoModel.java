/*
 * Holds the cash-on-delivery state of an order: the check status, the fee and its currency, the
 * enabled flag with its prompt and note texts, and the audit dialog's title, content, status and
 * button flag. The data travels through a Parcel. writeToParcel writes twelve fields, and the
 * Parcel constructor reads the same twelve in the same order. Each field uses a matched pair of
 * write and read calls for its type, so a field added, removed or moved on one side must be
 * changed identically on the other.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

public class CodInfoModel extends BaseParcelableModel implements Parcelable {

    /**
     * Android looks up this static field to rebuild the model, and createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<CodInfoModel> CREATOR = new Creator<CodInfoModel>() {
        @Override
        public CodInfoModel createFromParcel(Parcel in) {
            return new CodInfoModel(in);
        }

        @Override
        public CodInfoModel[] newArray(int size) {
            return new CodInfoModel[size];
        }
    };

    //cod审核状态
    //COD check status
    private Integer codCheckStatus;
    //原cod费用（美元）
    //Original COD cost（$）
    private Double codShippingPrice;
    //cod费用币種
    private String codCurrency;
    //订单是否允許COD 0 否 1 是
    private int codEnabled;
    //不允許COD提示文案
    private String codUnabledText;
    //允許COD提示文案
    private String codEnabledText;
    //允许COD的补充说明文案
    private ArrayList<String> codEnabledNoteTextArray;

    //cod审核弹框标题
    private String codAuditTitle;
    //cod审核弹框内容
    private String codAuditContent;
    //cod审核弹框状态 0审核中 1成功 2失败
    private int codAuditStatus;
    //标识 1 由COD拆分单转移过来 0 原单
    private int sourceOrderId;
    //按钮标识 0无法点击 1可以点击
    private int isShowAuditButton;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so a null Integer or Double survives the
        // round trip and comes back as null rather than 0. The int fields written below cannot
        // carry null and read back as 0 when unset.
        dest.writeValue(codCheckStatus);
        dest.writeValue(codShippingPrice);
        dest.writeString(codCurrency);
        dest.writeInt(codEnabled);
        dest.writeString(codUnabledText);
        dest.writeString(codEnabledText);
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null. An empty list comes back empty.
        dest.writeStringList(codEnabledNoteTextArray);
        dest.writeString(codAuditTitle);
        dest.writeString(codAuditContent);
        dest.writeInt(codAuditStatus);
        dest.writeInt(sourceOrderId);
        dest.writeInt(isShowAuditButton);
    }

    public CodInfoModel() {
    }

    /**
     * Reading must follow writeToParcel field by field. If one read is skipped, for example
     * codShippingPrice, every later field would be read from the wrong position in the Parcel.
     */
    protected CodInfoModel(Parcel in) {
        codCheckStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        codShippingPrice = (Double) in.readValue(Double.class.getClassLoader());
        codCurrency = in.readString();
        codEnabled = in.readInt();
        codUnabledText = in.readString();
        codEnabledText = in.readString();
        codEnabledNoteTextArray = in.createStringArrayList();
        codAuditTitle = in.readString();
        codAuditContent = in.readString();
        codAuditStatus = in.readInt();
        sourceOrderId = in.readInt();
        isShowAuditButton = in.readInt();
    }

    /**
     * May return null when the status was never set or null was parcelled, so unboxing it into an
     * int without a check throws NullPointerException.
     */
    public Integer getCodCheckStatus() {
        return codCheckStatus;
    }

    public void setCodCheckStatus(Integer codCheckStatus) {
        this.codCheckStatus = codCheckStatus;
    }

    /**
     * Like the check status, this boxed price can be null, and unboxing it without a check throws
     * NullPointerException.
     */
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

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * model, and the result may be null.
     */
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

    /**
     * Zero tells Android that none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
