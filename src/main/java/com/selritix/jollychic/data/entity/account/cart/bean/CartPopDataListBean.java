/*
 * Groups one POP merchant's id and name with that merchant's provider area sets and the selected
 * area ids. Parceling writes popId, popName, the provider list as a typed list, and the area ids
 * as a generic list. The protected constructor reads them back in that order. Null handling
 * differs between the two lists: a null providerAreaSet stays null after unparceling, while a null
 * selectAreaIds becomes an empty list.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

public class CartPopDataListBean extends BaseParcelableModel {
    //POP商家信息ID
    private int popId;
    //POP商家信息名称
    private String popName;
    //商家商品集合
    private List<CartProviderAreaSetBean> providerAreaSet;
    //选中地区信息
    private List<Integer> selectAreaIds;

	/*======================================
                   构造函数
   --------------------------------------*/

    public CartPopDataListBean() {

    }

	/*======================================
                   get、set
   --------------------------------------*/

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public List<CartProviderAreaSetBean> getProviderAreaSet() {
        return providerAreaSet;
    }

    public void setProviderAreaSet(List<CartProviderAreaSetBean> providerAreaSet) {
        this.providerAreaSet = providerAreaSet;
    }

    public List<Integer> getSelectAreaIds() {
        return selectAreaIds;
    }

    public void setSelectAreaIds(List<Integer> selectAreaIds) {
        this.selectAreaIds = selectAreaIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.popId);
        dest.writeString(this.popName);
        // Each CartProviderAreaSetBean is written through its own writeToParcel after a count, and
        // a null list is written as -1. Reading it back relies on CartProviderAreaSetBean.CREATOR.
        dest.writeTypedList(this.providerAreaSet);
        // writeList tags each Integer with its type, so the ids can be read back with the generic
        // readList.
        dest.writeList(this.selectAreaIds);
    }

    protected CartPopDataListBean(Parcel in) {
        this.popId = in.readInt();
        this.popName = in.readString();
        // createTypedArrayList returns null when the written count is -1, so a null provider list
        // survives the round trip as null.
        this.providerAreaSet = in.createTypedArrayList(CartProviderAreaSetBean.CREATOR);
        // readList appends into an existing list, so one is created first. As a result a null
        // selectAreaIds on the writing side arrives as an empty list, for example count -1 yields
        // size 0.
        this.selectAreaIds = new ArrayList<>();
        in.readList(this.selectAreaIds, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild the bean through the protected constructor.
     * newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<CartPopDataListBean> CREATOR = new Parcelable.Creator<CartPopDataListBean>() {
        @Override
        public CartPopDataListBean createFromParcel(Parcel source) {
            return new CartPopDataListBean(source);
        }

        @Override
        public CartPopDataListBean[] newArray(int size) {
            return new CartPopDataListBean[size];
        }
    };
}
