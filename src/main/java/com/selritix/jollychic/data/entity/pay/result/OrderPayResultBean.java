/*
 * Holds the per-order details of a payment result (ids, a goods count, a double amount, display
 * strings, two long time points, a COD status int, a nullable Long arrival date, a text and a show
 * flag). It is parcelable so it can sit in OrderPayResultContainerBean's typed list. writeToParcel
 * and the Parcel constructor list all fourteen fields in the same order, so any change must be
 * made in both places at the same position.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class OrderPayResultBean extends BaseParcelableBean {

    /**
     * 支付订单id
     */
    private String orderId;
    /**
     * 订单序列号
     */
    private String orderSn;
    /**
     * 商品数量
     */
    private int goodsNumber;
    /**
     * 支付订单金额
     */
    private double orderTotal;
    /**
     * 商家名
     */
    private String sellerName;
    /**
     * 订单支付价格+币种(RUB 736.00)
     */
    private String paymentAmount;
    /**
     * COD配送地址
     */
    private String areaName;
    private int popId;
    /**
     * 配送最短时间到达此时间点
     */
    private long dateBegin;
    /**
     * 配送最长时间到达此时间点
     */
    private long dateEnd;
    /**
     * COD订单状态信息专用字段
     */
    private int codStatus;
    /**
     * P2P订单的预计送达时间
     */
    private Long cddArrivalDate;
    /**
     * P2P订单的预计送达时间文本
     */
    private String text;
    /**
     * 点击模块后是否展开
     */
    private boolean show;

    /**
     * The no-arg constructor leaves numeric fields at 0, show false, and every object field null,
     * including cddArrivalDate.
     */
    public OrderPayResultBean() {}

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public long getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(long dateBegin) {
        this.dateBegin = dateBegin;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public int getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(int codStatus) {
        this.codStatus = codStatus;
    }

    /**
     * Returns the boxed value, which is null when no date was set; unboxing it straight into a
     * long without a check throws NullPointerException.
     */
    public Long getCddArrivalDate() {
        return cddArrivalDate;
    }

    public void setCddArrivalDate(Long cddArrivalDate) {
        this.cddArrivalDate = cddArrivalDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.goodsNumber);
        // orderTotal goes through writeDouble, so the exact binary value is kept. paymentAmount
        // below is a separate preformatted string and is never derived from it here.
        dest.writeDouble(this.orderTotal);
        dest.writeString(this.sellerName);
        dest.writeString(this.paymentAmount);
        dest.writeString(this.areaName);
        dest.writeInt(this.popId);
        dest.writeLong(this.dateBegin);
        dest.writeLong(this.dateEnd);
        dest.writeInt(this.codStatus);
        // cddArrivalDate is a boxed Long, so writeValue is used here. It writes a type tag before
        // the value, which lets null be written and read back as null, while the writeLong calls
        // for the primitive dates above cannot express absence.
        dest.writeValue(this.cddArrivalDate);
        dest.writeString(this.text);
        // show is stored as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    }

    protected OrderPayResultBean(Parcel in) {
        this.orderId = in.readString();
        this.orderSn = in.readString();
        this.goodsNumber = in.readInt();
        this.orderTotal = in.readDouble();
        this.sellerName = in.readString();
        this.paymentAmount = in.readString();
        this.areaName = in.readString();
        this.popId = in.readInt();
        this.dateBegin = in.readLong();
        this.dateEnd = in.readLong();
        this.codStatus = in.readInt();
        // readValue takes a class loader to resolve the tag written by writeValue. The cast back
        // to Long succeeds for both a Long and a null result.
        this.cddArrivalDate = (Long) in.readValue(Long.class.getClassLoader());
        this.text = in.readString();
        // Any nonzero byte reads as true, so a parcel written with 1 gives true and one written
        // with 0 gives false.
        this.show = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderPayResultBean> CREATOR = new Parcelable.Creator<OrderPayResultBean>() {
        @Override
        public OrderPayResultBean createFromParcel(Parcel source) {
            return new OrderPayResultBean(source);
        }

        @Override
        public OrderPayResultBean[] newArray(int size) {
            return new OrderPayResultBean[size];
        }
    };

}
