/*
 * Result of submitting an order: the order id and amount, a title, the ids of cart entries that
 * were invalid, and an int highValueStatus, on top of the message code held by BaseRemoteModel.
 * Each is*Error method trims that code with StringUtils.trim and compares it to one or two of the
 * string constants, so callers can branch on a failed submit without handling the raw code. Parcel
 * writes and reads follow the same order, with parent data first.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class SubmitOrderModel extends BaseRemoteModel {

    /*==========错误码 start==========**/
    public static final String MESSAGE_CODE_MONEY_LIMIT = "86";
    /**
     * The money and times limit codes are public so other code can compare against them; the rest
     * are private and are reached only through the is*Error methods.
     */
    public static final String MESSAGE_CODE_TIMES_LIMIT = "87";
    //配送方式不存在
    private static final String MESSAGE_CODE_SHIPPING_METHOD_NOT_EXIST = "82";
    private static final String MESSAGE_CODE_CDD_ERROE = "88";
    //购物币抵扣错误
    private static final String MESSAGE_CODE_COIN_DISCOUNT_ERROR = "147";
    private static final String MESSAGE_CODE_COD_INVALID_ERROR = "191";
    private static final String MESSAGE_CODE_ALLOWANCE_ERROR = "256";
    private static final String MESSAGE_CODE_CDD_INVALID_ERROR = "279";
    private static final String MESSAGE_CODE_GOODS_LIMIT_ERROR = "266";

    public static final Parcelable.Creator<SubmitOrderModel> CREATOR = new Parcelable.Creator<SubmitOrderModel>() {
        @Override
        public SubmitOrderModel createFromParcel(Parcel source) {
            return new SubmitOrderModel(source);
        }

        @Override
        public SubmitOrderModel[] newArray(int size) {
            return new SubmitOrderModel[size];
        }
    };
    private String orderId;
    private double orderAmount;
    private String title;
    private List<String> invalidCartIds;
    private int highValueStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getInvalidCartIds() {
        return invalidCartIds;
    }

    public void setInvalidCartIds(List<String> invalidCartIds) {
        this.invalidCartIds = invalidCartIds;
    }

    public SubmitOrderModel() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getHighValueStatus() {
        return highValueStatus;
    }

    public void setHighValueStatus(int highValueStatus) {
        this.highValueStatus = highValueStatus;
    }

    /**
     * Calling equals on the constant rather than on code means a null trimmed code gives false
     * instead of throwing, and trimming first lets a code with surrounding spaces still match.
     */
    public boolean isShippingError() {

        String code = StringUtils.trim(getMessageCode());
        return MESSAGE_CODE_SHIPPING_METHOD_NOT_EXIST.equals(code);
    }

    /**
     * Like isShippingError, each check here tests one constant. Since all the constants differ,
     * one code makes at most one of the single-code methods true, and a code outside them makes
     * all of them false.
     */
    public boolean isCddError() {

        String code = StringUtils.trim(getMessageCode());
        return MESSAGE_CODE_CDD_ERROE.equals(code);
    }

    public boolean isCddInvalidError() {

        String code = StringUtils.trim(getMessageCode());
        return MESSAGE_CODE_CDD_INVALID_ERROR.equals(code);
    }

    public boolean isCoinDiscountError() {

        String code = StringUtils.trim(getMessageCode());
        return MESSAGE_CODE_COIN_DISCOUNT_ERROR.equals(code);
    }

    public boolean isCodInvalidError() {

        String code = StringUtils.trim(getMessageCode());
        return MESSAGE_CODE_COD_INVALID_ERROR.equals(code);
    }

    public boolean isAllowanceError() {

        String code = StringUtils.trim(getMessageCode());
        return MESSAGE_CODE_ALLOWANCE_ERROR.equals(code);
    }

    public boolean isGoodsLimitError() {

        String code = StringUtils.trim(getMessageCode());
        return MESSAGE_CODE_GOODS_LIMIT_ERROR.equals(code);
    }

    /**
     * Matches either of two codes, so a code of "86" or "87" returns true and anything else,
     * including null, returns false.
     */
    public boolean isMoneyOrTimesLimitError() {

        String code = StringUtils.trim(getMessageCode());
        return MESSAGE_CODE_MONEY_LIMIT.equals(code) || MESSAGE_CODE_TIMES_LIMIT.equals(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the parent's data, fields go out as string, double, string, string list, int; the
        // Parcel constructor reads the same sequence, and a null invalidCartIds list comes back
        // null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeDouble(this.orderAmount);
        dest.writeString(this.title);
        dest.writeStringList(this.invalidCartIds);
        dest.writeInt(this.highValueStatus);
    }

    protected SubmitOrderModel(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.orderAmount = in.readDouble();
        this.title = in.readString();
        this.invalidCartIds = in.createStringArrayList();
        this.highValueStatus = in.readInt();
    }
}
