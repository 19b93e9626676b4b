/*
 * Holds one order's detail data as an Android Parcelable value, so it can be passed between
 * components. It carries status codes, times, nested fee, discount, address, cash-on-delivery,
 * cancel and return-allowance models, and lists of goods and fee lines. Apart from plain
 * accessors, three predicates compare status ints against private byte constants. writeToParcel
 * writes the superclass state first and then every field in a fixed order. The Parcel constructor
 * reads them back in that same order, and CREATOR hands that constructor to the framework, so a
 * new field must be added at the same position in both methods.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.pay.result.model.ReturnAllowanceModel;

import java.util.ArrayList;

/**
 * Description ：Order Details
 */
public class OrderDetailModel extends BaseCurrencyModel {

    /**
     * Compared with isComment in allowComment; the byte widens to int, so only an isComment of
     * exactly 0 matches.
     */
    private static final byte ALLOW_COMMENT = 0;
    /**
     * Compared with groupOrderStatus in isShowGroupOrderType; only the value 2 matches.
     */
    private static final byte GROUP_BOOKING_SUCCESS = 2;
    /**
     * Compared with payStatus in isAfterPay; only the value 1 matches.
     */
    private static final byte HAVE_PAY = 1;

    private String orderId;
    private String orderSn;
    private int orderStatus;
    private int payStatus;
    private int shippingStatus;
    private int isShiped;
    private int payTime;
    private int addTime;
    private OrderFeeInfoModel orderFeeInfo;
    private OrderDiscountInfoModel orderDiscountInfo;
    private ArrayList<OrderGoodsModel> orderGoodsList;
    private AddressModel orderUserInfo;
    private CodInfoModel codInfo;
    private int isFlashsale;//0-no,1-yes
    private String reason;
    private String wholeImgUrl;
    private ArrayList<OrderFeeModel> orderFeeList;
    /**
     * Kept as a long and parceled with writeLong/readLong, unlike the int-valued time fields above
     * it.
     */
    private long orderCountdown;
    private String paymentTip;
    private String popId;
    private String sallerName;
    private String actionSwitch;
    /**
     * Parceled as a single byte rather than an int; see writeToParcel and the Parcel constructor.
     */
    private boolean isCodOrder;
    private CancelStatusModel cancelStatus;
    /**
     * Read through allowComment, which treats only 0 as true.
     */
    private int isComment;//0,1 not comment
    private int groupOrderStatus;
    private int refundStatusCode;
    private String refundStatus;
    private ReturnAllowanceModel returnAllowance;
    private int compensateForDelay;
    private int modifyAddress;
    private String coinMsg;
    private String storeId;
    private int needHighValueStatus;
    private int highValueStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public int getIsShiped() {
        return isShiped;
    }

    public void setIsShiped(int isShiped) {
        this.isShiped = isShiped;
    }

    public int getPayTime() {
        return payTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public OrderFeeInfoModel getOrderFeeInfo() {
        return orderFeeInfo;
    }

    public void setOrderFeeInfo(OrderFeeInfoModel orderFeeInfo) {
        this.orderFeeInfo = orderFeeInfo;
    }

    public OrderDiscountInfoModel getOrderDiscountInfo() {
        return orderDiscountInfo;
    }

    public void setOrderDiscountInfo(OrderDiscountInfoModel orderDiscountInfo) {
        this.orderDiscountInfo = orderDiscountInfo;
    }

    public ArrayList<OrderGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(ArrayList<OrderGoodsModel> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public AddressModel getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(AddressModel orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public CodInfoModel getCodInfo() {
        return codInfo;
    }

    public void setCodInfo(CodInfoModel codInfo) {
        this.codInfo = codInfo;
    }

    public int getIsFlashsale() {
        return isFlashsale;
    }

    public void setIsFlashsale(int isFlashsale) {
        this.isFlashsale = isFlashsale;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public ArrayList<OrderFeeModel> getOrderFeeList() {
        return orderFeeList;
    }

    public void setOrderFeeList(ArrayList<OrderFeeModel> orderFeeList) {
        this.orderFeeList = orderFeeList;
    }

    public long getOrderCountdown() {
        return orderCountdown;
    }

    public void setOrderCountdown(long orderCountdown) {
        this.orderCountdown = orderCountdown;
    }

    public String getPaymentTip() {
        return paymentTip;
    }

    public void setPaymentTip(String paymentTip) {
        this.paymentTip = paymentTip;
    }

    public String getPopId() {
        return popId;
    }

    public void setPopId(String popId) {
        this.popId = popId;
    }

    public String getSallerName() {
        return sallerName;
    }

    public void setSallerName(String sallerName) {
        this.sallerName = sallerName;
    }

    public String getActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(String actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    public boolean isCodOrder() {
        return isCodOrder;
    }

    public void setCodOrder(boolean codOrder) {
        isCodOrder = codOrder;
    }

    public CancelStatusModel getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(CancelStatusModel cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getGroupOrderStatus() {
        return groupOrderStatus;
    }

    public void setGroupOrderStatus(int groupOrderStatus) {
        this.groupOrderStatus = groupOrderStatus;
    }

    public ReturnAllowanceModel getReturnAllowance() {
        return returnAllowance;
    }

    public void setReturnAllowance(ReturnAllowanceModel returnAllowance) {
        this.returnAllowance = returnAllowance;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getNeedHighValueStatus() {
        return needHighValueStatus;
    }

    public void setNeedHighValueStatus(int needHighValueStatus) {
        this.needHighValueStatus = needHighValueStatus;
    }

    public int getHighValueStatus() {
        return highValueStatus;
    }

    public void setHighValueStatus(int highValueStatus) {
        this.highValueStatus = highValueStatus;
    }

    /**
     * Can comments
     */
    public boolean allowComment() {
        // For example, isComment 0 gives true, while 1 or any other value, including an unexpected
        // code from the server, gives false.
        return isComment == ALLOW_COMMENT;
    }

    /**
     * Whether to pay
     */
    public boolean isAfterPay() {
        // For example, payStatus 1 gives true, while 0, 2 or any other code gives false.
        return payStatus == HAVE_PAY;
    }

    /**
     * Show group types
     */
    public boolean isShowGroupOrderType() {
        // For example, groupOrderStatus 2 gives true, while every other value gives false.
        return groupOrderStatus == GROUP_BOOKING_SUCCESS;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundStatusCode() {
        return refundStatusCode;
    }

    public void setRefundStatusCode(int refundStatusCode) {
        this.refundStatusCode = refundStatusCode;
    }

    public int getCompensateForDelay() {
        return compensateForDelay;
    }

    public void setCompensateForDelay(int compensateForDelay) {
        this.compensateForDelay = compensateForDelay;
    }

    public int getModifyAddress() {
        return modifyAddress;
    }

    public void setModifyAddress(int modifyAddress) {
        this.modifyAddress = modifyAddress;
    }

    public String getCoinMsg() {
        return coinMsg;
    }

    public void setCoinMsg(String coinMsg) {
        this.coinMsg = coinMsg;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first because the Parcel constructor calls super(in) before reading
        // anything else; the two sides must consume the same bytes in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.shippingStatus);
        dest.writeInt(this.isShiped);
        dest.writeInt(this.payTime);
        dest.writeInt(this.addTime);
        // writeParcelable records a null marker when the nested model is null, so readParcelable
        // on the other side restores null instead of failing.
        dest.writeParcelable(this.orderFeeInfo, flags);
        dest.writeParcelable(this.orderDiscountInfo, flags);
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList then
        // returns null; an empty list comes back as an empty list.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeParcelable(this.orderUserInfo, flags);
        dest.writeParcelable(this.codInfo, flags);
        dest.writeInt(this.isFlashsale);
        dest.writeString(this.reason);
        dest.writeString(this.wholeImgUrl);
        dest.writeTypedList(this.orderFeeList);
        dest.writeLong(this.orderCountdown);
        dest.writeString(this.paymentTip);
        dest.writeString(this.popId);
        dest.writeString(this.sallerName);
        dest.writeString(this.actionSwitch);
        // The boolean goes out as byte 1 or 0, and the constructor maps any nonzero byte back to
        // true.
        dest.writeByte(this.isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.cancelStatus, flags);
        dest.writeInt(this.isComment);
        dest.writeInt(this.groupOrderStatus);
        // On the wire refundStatus precedes refundStatusCode, which is the reverse of their
        // declaration order; the constructor reads them in this wire order, so the two must be
        // swapped together if ever reordered.
        dest.writeString(this.refundStatus);
        dest.writeInt(this.refundStatusCode);
        dest.writeParcelable(this.returnAllowance, flags);
        dest.writeInt(this.compensateForDelay);
        dest.writeInt(this.modifyAddress);
        dest.writeString(this.coinMsg);
        dest.writeString(this.storeId);
        dest.writeInt(this.needHighValueStatus);
        dest.writeInt(this.highValueStatus);
    }

    /**
     * Leaves every field at its default (null, 0 or false) until setters or deserialization fill
     * it in.
     */
    public OrderDetailModel() {
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them; reading one out of place
     * shifts every later read and corrupts the values.
     */
    protected OrderDetailModel(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.isShiped = in.readInt();
        this.payTime = in.readInt();
        this.addTime = in.readInt();
        // Each nested model is resolved with the class loader of its declared type, so
        // readParcelable can find the class whose name was written.
        this.orderFeeInfo = in.readParcelable(OrderFeeInfoModel.class.getClassLoader());
        this.orderDiscountInfo = in.readParcelable(OrderDiscountInfoModel.class.getClassLoader());
        // Builds the list with OrderGoodsModel.CREATOR, matching writeTypedList, which writes only
        // the elements' contents and not their class names.
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        this.orderUserInfo = in.readParcelable(AddressModel.class.getClassLoader());
        this.codInfo = in.readParcelable(CodInfoModel.class.getClassLoader());
        this.isFlashsale = in.readInt();
        this.reason = in.readString();
        this.wholeImgUrl = in.readString();
        this.orderFeeList = in.createTypedArrayList(OrderFeeModel.CREATOR);
        this.orderCountdown = in.readLong();
        this.paymentTip = in.readString();
        this.popId = in.readString();
        this.sallerName = in.readString();
        this.actionSwitch = in.readString();
        // Any nonzero byte becomes true, mirroring the 1/0 encoding in writeToParcel.
        this.isCodOrder = in.readByte() != 0;
        this.cancelStatus = in.readParcelable(CancelStatusModel.class.getClassLoader());
        this.isComment = in.readInt();
        this.groupOrderStatus = in.readInt();
        this.refundStatus = in.readString();
        this.refundStatusCode = in.readInt();
        this.returnAllowance = in.readParcelable(ReturnAllowanceModel.class.getClassLoader());
        this.compensateForDelay = in.readInt();
        this.modifyAddress = in.readInt();
        this.coinMsg = in.readString();
        this.storeId = in.readString();
        this.needHighValueStatus = in.readInt();
        this.highValueStatus = in.readInt();
    }

    /**
     * Used by the framework to rebuild instances from a Parcel, including inside lists and other
     * Parcelables that hold this model.
     */
    public static final Parcelable.Creator<OrderDetailModel> CREATOR = new Parcelable.Creator<OrderDetailModel>() {
        @Override
        public OrderDetailModel createFromParcel(Parcel source) {
            return new OrderDetailModel(source);
        }

        @Override
        public OrderDetailModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // afterwards.
            return new OrderDetailModel[size];
        }
    };
}
