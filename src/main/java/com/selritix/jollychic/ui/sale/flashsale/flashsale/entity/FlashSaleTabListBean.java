/*
 * Remote response bean that holds the list of time-slot tabs and parcels it after the base remote
 * fields.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * tab list
 */
public class FlashSaleTabListBean extends BaseRemoteBean {

    /** 抢购时间段列表 */
    private List<FlashSaleTabBean> tabList;

    public FlashSaleTabListBean() {
    }

    public FlashSaleTabListBean(Parcel parcel) {
        // Base fields are read first, matching writeToParcel, which writes them before the list.
        super(parcel);
        // A list that was written as null comes back null, not empty.
        tabList = parcel.createTypedArrayList(FlashSaleTabBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.tabList);
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<FlashSaleTabBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<FlashSaleTabBean> tabList) {
        this.tabList = tabList;
    }

    public static Parcelable.Creator<FlashSaleTabListBean> CREATOR = new Parcelable.Creator<FlashSaleTabListBean>() {
        @Override
        public FlashSaleTabListBean createFromParcel(Parcel source) {
            return new FlashSaleTabListBean(source);
        }

        @Override
        public FlashSaleTabListBean[] newArray(int size) {
            return new FlashSaleTabListBean[size];
        }
    };
}
