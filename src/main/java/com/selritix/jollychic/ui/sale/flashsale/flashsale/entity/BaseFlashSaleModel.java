/*
 * Parcelable base for flash sale list items that carries only a list position; its parcel methods
 * write and read nothing, so subclasses own their whole parcel layout.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseCurrencyBean;

/**
 * base flash sale item class
 */
public class BaseFlashSaleModel extends BaseCurrencyBean {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Writes neither position nor BaseCurrencyBean's fields, so position reads back as 0 after a
     * parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //nothing
    }

    public BaseFlashSaleModel() {
    }

    public BaseFlashSaleModel(Parcel in) {
        //nothing
    }

    public Parcelable.Creator<BaseFlashSaleModel> CREATOR = new Parcelable.Creator<BaseFlashSaleModel>() {
        @Override
        public BaseFlashSaleModel createFromParcel(Parcel source) {
            return new BaseFlashSaleModel(source);
        }

        @Override
        public BaseFlashSaleModel[] newArray(int size) {
            return new BaseFlashSaleModel[size];
        }
    };
}
