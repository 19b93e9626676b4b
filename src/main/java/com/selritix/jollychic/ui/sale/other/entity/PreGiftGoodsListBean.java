/*
 * Wraps a list of GoodsBaseBean items in a remote bean and makes it Parcelable by writing the base
 * fields and then the typed list.
 */
package com.selritix.jollychic.ui.sale.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseBean;

import java.util.List;

@AutoCurrency
public class PreGiftGoodsListBean extends BaseRemoteBean {

    private List<GoodsBaseBean> list;

    public List<GoodsBaseBean> getList() {
        return list;
    }

    public void setList(List<GoodsBaseBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields because the Parcel constructor reads super(in) before
        // creating the list.
        dest.writeTypedList(this.list);
    }

    public PreGiftGoodsListBean() {}

    protected PreGiftGoodsListBean(Parcel in) {
        super(in);
        // Must use GoodsBaseBean.CREATOR to match writeTypedList. A list written as null comes
        // back null, so callers of getList should handle null.
        this.list = in.createTypedArrayList(GoodsBaseBean.CREATOR);
    }

    public static final Parcelable.Creator<PreGiftGoodsListBean> CREATOR = new Parcelable.Creator<PreGiftGoodsListBean>() {

        @Override
        public PreGiftGoodsListBean createFromParcel(Parcel source) {
            return new PreGiftGoodsListBean(source);
        }

        @Override
        public PreGiftGoodsListBean[] newArray(int size) {
            return new PreGiftGoodsListBean[size];
        }
    };
}
