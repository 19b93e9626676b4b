/*
 * Wraps a remote response that holds a list of after-sale options and makes it parcelable. The
 * base class writes and reads its own state first. The list is then stored as a typed list whose
 * entries use AfterSaleTypeBean's own parcel format.
 */
package com.selritix.jollychic.ui.account.order.aftersale.apply.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * <p>Describe: List of catalog after-sales service data entities</p>
 */
public class AfterSaleTypeListBean extends BaseRemoteBean {

    /**
     * Catalog after-sales data list
     */
    private List<AfterSaleTypeBean> afterSaleTypeList;

    public List<AfterSaleTypeBean> getAfterSaleTypeList() {
        return afterSaleTypeList;
    }

    public void setAfterSaleTypeList(List<AfterSaleTypeBean> afterSaleTypeList) {
        this.afterSaleTypeList = afterSaleTypeList;
    }

    /**
     * super must run before the list, because the Parcel constructor calls super(in) first and has
     * to read fields in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.afterSaleTypeList);
    }

    public AfterSaleTypeListBean() {
    }

    protected AfterSaleTypeListBean(Parcel in) {
        super(in);
        // createTypedArrayList builds each entry with AfterSaleTypeBean.CREATOR. A null list
        // written by writeTypedList comes back as null.
        this.afterSaleTypeList = in.createTypedArrayList(AfterSaleTypeBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AfterSaleTypeListBean> CREATOR = new Parcelable.Creator<AfterSaleTypeListBean>() {
        @Override
        public AfterSaleTypeListBean createFromParcel(Parcel source) {
            return new AfterSaleTypeListBean(source);
        }

        @Override
        public AfterSaleTypeListBean[] newArray(int size) {
            return new AfterSaleTypeListBean[size];
        }
    };
}
