/*
 * Cash-on-delivery payment method. On top of the base pay id and status it holds fees, display
 * text, a reject reason code, several counts kept as strings, per-depot limit entries and message
 * entries. The Parcel constructor reads back exactly the sequence writeToParcel writes: base
 * fields first through super, then the twelve fields of this class. A new field must be added at
 * the same position on both sides.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;

import java.util.List;

public class CODPayMethodModel extends BasePaymentMethodModel {

    /**
     * Values that rejectTypeId can be compared against; other codes are kept as received and have
     * no constant here.
     */
    public static final int COD_REJECT_ID_BLACK_CITY = 3;
    public static final int COD_REJECT_ID_LIMITED = 4;

    private String codDisableMessage;//cod不可用时候的提示信息
    private String codFeeName;//货到付款方式的名称
    private double codDiscountFee;
    private double codFee;
    private List<CodMessageModel> codMessageList;

    private int rejectTypeId;//3：地区黑名单；4：超过cod限制
    /**
     * These counts are strings, not numbers, so this class parcels and returns them as text
     * without any parsing.
     */
    private String undeliveredNum;
    private String unpaidCodOrderNum;
    /**
     * Nested list whose entries parcel themselves; on read it is rebuilt through
     * CodDepotLimitResModel.CREATOR.
     */
    private List<CodDepotLimitResModel> codDepotLimitResList;
    private String popUndeliveredNum;
    private String popUnpaidCodOrderNum;
    private List<String> disableParams;//cod 不可用时候的提示内容

    public String getCodFeeName() {
        return codFeeName;
    }

    public void setCodFeeName(String codFeeName) {
        this.codFeeName = codFeeName;
    }

    public String getCodDisableMessage() {
        return codDisableMessage;
    }

    public void setCodDisableMessage(String codDisableMessage) {
        this.codDisableMessage = codDisableMessage;
    }

    public double getCodDiscountFee() {
        return codDiscountFee;
    }

    public double getCodFee() {
        return codFee;
    }

    public List<CodMessageModel> getCodMessageList() {
        return codMessageList;
    }

    public void setCodMessageList(List<CodMessageModel> codMessageList) {
        this.codMessageList = codMessageList;
    }

    public void setCodDiscountFee(double codDiscountFee) {
        this.codDiscountFee = codDiscountFee;
    }

    public void setCodFee(double codFee) {
        this.codFee = codFee;
    }

    public int getRejectTypeId() {
        return rejectTypeId;
    }

    public void setRejectTypeId(int rejectTypeId) {
        this.rejectTypeId = rejectTypeId;
    }

    public String getUndeliveredNum() {
        return undeliveredNum;
    }

    public void setUndeliveredNum(String undeliveredNum) {
        this.undeliveredNum = undeliveredNum;
    }

    public String getUnpaidCodOrderNum() {
        return unpaidCodOrderNum;
    }

    public void setUnpaidCodOrderNum(String unpaidCodOrderNum) {
        this.unpaidCodOrderNum = unpaidCodOrderNum;
    }

    public List<CodDepotLimitResModel> getCodDepotLimitResList() {
        return codDepotLimitResList;
    }

    public void setCodDepotLimitResList(List<CodDepotLimitResModel> codDepotLimitResList) {
        this.codDepotLimitResList = codDepotLimitResList;
    }

    public String getPopUndeliveredNum() {
        return popUndeliveredNum;
    }

    public void setPopUndeliveredNum(String popUndeliveredNum) {
        this.popUndeliveredNum = popUndeliveredNum;
    }

    public String getPopUnpaidCodOrderNum() {
        return popUnpaidCodOrderNum;
    }

    public void setPopUnpaidCodOrderNum(String popUnpaidCodOrderNum) {
        this.popUnpaidCodOrderNum = popUnpaidCodOrderNum;
    }

    public List<String> getDisableParams() {
        return disableParams;
    }

    public void setDisableParams(List<String> disableParams) {
        this.disableParams = disableParams;
    }

    /**
     * The explicit super() has the same effect as the implicit call; every field starts at 0, 0.0
     * or null.
     */
    public CODPayMethodModel() {
        super();
    }

    /**
     * Each writeTypedList and writeStringList call also records the list length. A null list
     * therefore comes back as null, and an empty list comes back as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.codDisableMessage);
        dest.writeString(this.codFeeName);
        dest.writeDouble(this.codDiscountFee);
        dest.writeDouble(this.codFee);
        // Elements are written with their own writeToParcel, so CodMessageModel must be Parcelable
        // for this call and for the CREATOR-based read below.
        dest.writeTypedList(this.codMessageList);
        dest.writeInt(this.rejectTypeId);
        dest.writeString(this.undeliveredNum);
        dest.writeString(this.unpaidCodOrderNum);
        dest.writeTypedList(this.codDepotLimitResList);
        dest.writeString(this.popUndeliveredNum);
        dest.writeString(this.popUnpaidCodOrderNum);
        dest.writeStringList(this.disableParams);
    }

    /**
     * Reads strictly in write order. For example, swapping the two double reads would put codFee
     * into codDiscountFee without any error, because both are plain doubles in the stream.
     */
    protected CODPayMethodModel(Parcel in) {
        super(in);
        this.codDisableMessage = in.readString();
        this.codFeeName = in.readString();
        this.codDiscountFee = in.readDouble();
        this.codFee = in.readDouble();
        this.codMessageList = in.createTypedArrayList(CodMessageModel.CREATOR);
        this.rejectTypeId = in.readInt();
        this.undeliveredNum = in.readString();
        this.unpaidCodOrderNum = in.readString();
        this.codDepotLimitResList = in.createTypedArrayList(CodDepotLimitResModel.CREATOR);
        this.popUndeliveredNum = in.readString();
        this.popUnpaidCodOrderNum = in.readString();
        // createStringArrayList builds a new ArrayList, so the restored list is a separate object
        // from the one written.
        this.disableParams = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CODPayMethodModel> CREATOR = new Parcelable.Creator<CODPayMethodModel>() {
        @Override
        public CODPayMethodModel createFromParcel(Parcel source) {
            return new CODPayMethodModel(source);
        }

        @Override
        public CODPayMethodModel[] newArray(int size) {
            return new CODPayMethodModel[size];
        }
    };
}
