/*
 * Groups a list of goods under one timestamp value, and writes it to a Parcel as a long followed
 * by the typed goods list.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.List;

public class StoreNewDataBean extends BaseParcelableBean {

    public static final Parcelable.Creator<StoreNewDataBean> CREATOR = new Parcelable.Creator<StoreNewDataBean>() {
        @Override
        public StoreNewDataBean createFromParcel(Parcel source) {
            return new StoreNewDataBean(source);
        }

        @Override
        public StoreNewDataBean[] newArray(int size) {
            return new StoreNewDataBean[size];
        }
    };
    private long dateTime;
    private List<GoodsGeneralBean> goodsList;

    public StoreNewDataBean() {
    }

    /**
     * Unlike the other beans' protected Parcel constructors, this one is public. It reads dateTime
     * before goodsList to match writeToParcel, and a list written as null is read back as null.
     */
    public StoreNewDataBean(Parcel in) {
        this.dateTime = in.readLong();
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No base-class fields are written, so the Parcel constructor starts reading directly at
        // dateTime.
        dest.writeLong(this.dateTime);
        dest.writeTypedList(this.goodsList);
    }
}
