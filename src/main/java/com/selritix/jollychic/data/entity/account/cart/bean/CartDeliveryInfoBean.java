/*
 * Carries a single url string from the server and writes it into an Android Parcel after the base
 * bean's fields.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The cart delivery info as the server answers it.
 */
public class CartDeliveryInfoBean extends BaseParcelableBean {

    private String url;

    public CartDeliveryInfoBean() {
    }

    protected CartDeliveryInfoBean(Parcel in) {
        super(in);
        // The url is the last value in the parcel, so it is read only after super(in) has consumed
        // the base fields.
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * newArray only allocates; its slots stay null until they are filled.
     */
    public static final Creator<CartDeliveryInfoBean> CREATOR = new Creator<CartDeliveryInfoBean>() {
        @Override
        public CartDeliveryInfoBean createFromParcel(Parcel source) {
            return new CartDeliveryInfoBean(source);
        }

        @Override
        public CartDeliveryInfoBean[] newArray(int size) {
            return new CartDeliveryInfoBean[size];
        }
    };
}
