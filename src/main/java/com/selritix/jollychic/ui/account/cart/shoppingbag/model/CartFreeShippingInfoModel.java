/*
 * Carries one free-shipping entry of the cart (a type code, an amount and its currency) and can be
 * written to and rebuilt from a Parcel. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, after the base class's own data. Both sides must change
 * together, or every field after the change is misread.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The cart free shipping info the app works with.
 */
public class CartFreeShippingInfoModel extends BaseParcelableModel {

    private int type;
    /**
     * Plain double amount; the currency it is in is held separately in currency.
     */
    private double money;
    private String currency;

    public CartFreeShippingInfoModel() {
    }

    protected CartFreeShippingInfoModel(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.money = in.readDouble();
        this.currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeDouble(this.money);
        dest.writeString(this.currency);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Parcel uses this to rebuild instances. createFromParcel hands off to the protected
     * constructor, so the read order lives in one place.
     */
    public static final Creator<CartFreeShippingInfoModel> CREATOR = new Creator<CartFreeShippingInfoModel>() {
        @Override
        public CartFreeShippingInfoModel createFromParcel(Parcel source) {
            return new CartFreeShippingInfoModel(source);
        }

        @Override
        public CartFreeShippingInfoModel[] newArray(int size) {
            return new CartFreeShippingInfoModel[size];
        }
    };

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
