/*
 * Paged response holding a list of SpecialFlashBean groups and an isLastPage flag on top of the
 * fields BaseRemoteBean parcels. writeToParcel and the Parcel constructor both handle the base
 * class first, then the list, then the flag, and that order must stay in step on both sides.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：特卖秒杀(领秒杀|专场秒杀)[预热|进行中|已结束]Bean
 */

@AutoCurrency
public class SpecialFlashListBean extends BaseRemoteBean {

    private List<SpecialFlashBean> specialList;
    private int isLastPage;

    public List<SpecialFlashBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialFlashBean> specialList) {
        this.specialList = specialList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each element together with its class so that readList can rebuild it.
        dest.writeList(this.specialList);
        dest.writeInt(this.isLastPage);
    }

    public SpecialFlashListBean() {
    }

    protected SpecialFlashListBean(Parcel in) {
        super(in);
        // A fresh list is made before readList fills it, so a rebuilt bean always has a non-null
        // specialList, even when the written one was null.
        this.specialList = new ArrayList<>();
        // The class loader lets readList find SpecialFlashBean's CREATOR when it rebuilds each
        // element.
        in.readList(this.specialList, SpecialFlashBean.class.getClassLoader());
        this.isLastPage = in.readInt();
    }

    public static final Parcelable.Creator<SpecialFlashListBean> CREATOR = new Parcelable.Creator<SpecialFlashListBean>() {
        @Override
        public SpecialFlashListBean createFromParcel(Parcel source) {
            return new SpecialFlashListBean(source);
        }

        @Override
        public SpecialFlashListBean[] newArray(int size) {
            return new SpecialFlashListBean[size];
        }
    };
}
