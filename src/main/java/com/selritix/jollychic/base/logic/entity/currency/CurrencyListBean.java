/*
 * Server-side response wrapper that carries a list of exchange-rate beans. Fastjson binds the list
 * to the JSON key exchangeInfo, and the bean travels between Android components as a Parcelable on
 * top of BaseRemoteBean's own fields.
 */
package com.selritix.jollychic.base.logic.entity.currency;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity Classes - Server-side to get currency information (wrapper class)
 */

public class CurrencyListBean extends BaseRemoteBean {

    private List<ExchangeRateBean> currencyList;

    public CurrencyListBean() {
    }

    /**
     * The annotation sits on both the getter and the setter, so serialisation and deserialisation
     * use the same key.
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
	 * Reads the superclass fields first and the list second, mirroring writeToParcel; the
	 * ExchangeRateBean class loader lets the list's elements be recreated.
	 */
	protected CurrencyListBean(Parcel in) {
        super(in);
        currencyList = new ArrayList<>();
        in.readList(currencyList, ExchangeRateBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(currencyList);
    }

    public static final Parcelable.Creator<CurrencyListBean> CREATOR = new Parcelable.Creator<CurrencyListBean>() {
        @Override
        public CurrencyListBean createFromParcel(Parcel in) {
            return new CurrencyListBean(in);
        }

        @Override
        public CurrencyListBean[] newArray(int size) {
            return new CurrencyListBean[size];
        }
    };
}
