/*
 * Wraps the currency exchange-rate list. fastjson maps the JSON key exchangeInfo onto currencyList
 * through the annotated getter and setter. The list is parcelled after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.parce.ExchangeRateBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

public class CurrencyListBean extends BaseRemoteBean {
    /**
     * 货币列表
     */
    private List<ExchangeRateBean> currencyList;

    public CurrencyListBean() {
    }

    /**
     * Without this name fastjson would use currencyList as the key, and the server's exchangeInfo
     * array would be left unset.
     */
    @JSONField(name = "exchangeInfo")
    public List<ExchangeRateBean> getCurrencyList() {
        return currencyList;
    }

    @JSONField(name = "exchangeInfo")
    public void setCurrencyList(List<ExchangeRateBean> currencyList) {
        this.currencyList = currencyList;
    }

    /**
     * The list is created before readList fills it, so a list written as null reads back empty
     * rather than null.
     */
    protected CurrencyListBean(Parcel in) {
        super(in);
        this.currencyList = new ArrayList<>();
        in.readList(this.currencyList, ExchangeRateBean.class.getClassLoader());
    }

    /**
     * writeList stores each element with its type; on reading, ExchangeRateBean's class loader is
     * passed so the elements can be rebuilt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.currencyList);
    }

    public static final Parcelable.Creator<CurrencyListBean> CREATOR = new Parcelable.Creator<CurrencyListBean>() {
        @Override
        public CurrencyListBean createFromParcel(Parcel source) {
            return new CurrencyListBean(source);
        }

        @Override
        public CurrencyListBean[] newArray(int size) {
            return new CurrencyListBean[size];
        }
    };
}
