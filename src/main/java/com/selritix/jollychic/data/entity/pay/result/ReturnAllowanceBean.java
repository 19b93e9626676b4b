/*
 * Bundles two return-allowance message strings and a list of DisableAllowanceGoodsBean entries.
 * The bundle is parcelable so OrderPayResultContainerBean can nest it with writeParcelable. The
 * goods list is carried as a typed list, and each element is rebuilt through
 * DisableAllowanceGoodsBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * 支付成功页，订单是否开启买家保护
 *
 */

public class ReturnAllowanceBean extends BaseParcelableBean {

    /**
     * 订单返款提示文案
     */
    private String orderReturnAllowanceMsg;
    /**
     * 禁用买家者保护文本
     */
    private String disableReturnAllowanceTips;
    /**
     * 禁用订单返款商品信息
     */
    private List<DisableAllowanceGoodsBean> disableReturnAllowanceGoodsList;

    public String getOrderReturnAllowanceMsg() {
        return orderReturnAllowanceMsg;
    }

    public void setOrderReturnAllowanceMsg(String orderReturnAllowanceMsg) {
        this.orderReturnAllowanceMsg = orderReturnAllowanceMsg;
    }

    public String getDisableReturnAllowanceTips() {
        return disableReturnAllowanceTips;
    }

    public void setDisableReturnAllowanceTips(String disableReturnAllowanceTips) {
        this.disableReturnAllowanceTips = disableReturnAllowanceTips;
    }

    public List<DisableAllowanceGoodsBean> getDisableReturnAllowanceGoodsList() {
        return disableReturnAllowanceGoodsList;
    }

    public void setDisableReturnAllowanceGoodsList(List<DisableAllowanceGoodsBean> disableReturnAllowanceGoodsList) {
        this.disableReturnAllowanceGoodsList = disableReturnAllowanceGoodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings then the typed list, and the Parcel constructor reads the same sequence.
        dest.writeString(this.orderReturnAllowanceMsg);
        dest.writeString(this.disableReturnAllowanceTips);
        // writeTypedList writes the element count, then each element's own fields without a class
        // name, so the reader must know the element type. A null list is written as a marker that
        // is read back as null.
        dest.writeTypedList(this.disableReturnAllowanceGoodsList);
    }

    /**
     * The no-arg constructor leaves both strings and the goods list null.
     */
    public ReturnAllowanceBean() {
    }

    protected ReturnAllowanceBean(Parcel in) {
        this.orderReturnAllowanceMsg = in.readString();
        this.disableReturnAllowanceTips = in.readString();
        // createTypedArrayList returns an ArrayList even if a different List implementation was
        // set before parcelling.
        this.disableReturnAllowanceGoodsList = in.createTypedArrayList(DisableAllowanceGoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReturnAllowanceBean> CREATOR = new Parcelable.Creator<ReturnAllowanceBean>() {
        @Override
        public ReturnAllowanceBean createFromParcel(Parcel source) {
            return new ReturnAllowanceBean(source);
        }

        @Override
        public ReturnAllowanceBean[] newArray(int size) {
            return new ReturnAllowanceBean[size];
        }
    };
}
