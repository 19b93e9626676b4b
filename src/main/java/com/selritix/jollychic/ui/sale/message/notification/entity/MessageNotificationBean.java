package com.selritix.jollychic.ui.sale.message.notification.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseCurrencyBean;

public class MessageNotificationBean extends BaseCurrencyBean {

    private String goodsName;
    private double oldPrice;
    private double discountPrice;
    private String cutPrice;

    public MessageNotificationBean() {
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsName);
        dest.writeDouble(this.oldPrice);
        dest.writeDouble(this.discountPrice);
        dest.writeString(this.cutPrice);
    }

    protected MessageNotificationBean(Parcel in) {
        super(in);
        this.goodsName = in.readString();
        this.oldPrice = in.readDouble();
        this.discountPrice = in.readDouble();
        this.cutPrice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageNotificationBean> CREATOR
            = new Parcelable.Creator<MessageNotificationBean>() {

        @Override
        public MessageNotificationBean createFromParcel(Parcel source) {
            return new MessageNotificationBean(source);
        }

        @Override
        public MessageNotificationBean[] newArray(int size) {
            return new MessageNotificationBean[size];
        }
    };
}
