/*
 * Carries a list of GoodsGeneralBean for the live room as a remote response and moves it through
 * an Android Parcel. Serialization writes the base-class data and then the list, and the Parcel
 * constructor reads them back in that order. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.selritix.jollychic.ui.account.live.room.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.List;

/**
 * Description：直播商品列表
 */
@AutoCurrency
public class SimpleGoodsListRemoteBean extends BaseRemoteBean {

    private List<GoodsGeneralBean> edtionGoodsList;

    public List<GoodsGeneralBean> getEdtionGoodsList() {
        return edtionGoodsList;
    }

    public void setEdtionGoodsList(List<GoodsGeneralBean> edtionGoodsList) {
        this.edtionGoodsList = edtionGoodsList;
    }

    public SimpleGoodsListRemoteBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores a count and each element's own data but no class names, so the
        // matching read must supply GoodsGeneralBean.CREATOR, and every element comes back as that
        // type. A null list is written as a count of -1 and read back as null.
        dest.writeTypedList(this.edtionGoodsList);
    }

    protected SimpleGoodsListRemoteBean(Parcel in) {
        super(in);
        this.edtionGoodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SimpleGoodsListRemoteBean> CREATOR = new Parcelable.Creator<SimpleGoodsListRemoteBean>() {
        @Override
        public SimpleGoodsListRemoteBean createFromParcel(Parcel source) {
            return new SimpleGoodsListRemoteBean(source);
        }

        @Override
        public SimpleGoodsListRemoteBean[] newArray(int size) {
            return new SimpleGoodsListRemoteBean[size];
        }
    };
}
