/*
 * Holds an address recommendation from the server: a tip text, a list of string parameters that go
 * with it, and a suggested AddressModel. After the base fields, the parcel holds tips, then
 * tipParam, then address, and the Parcel constructor reads them back in that order. CREATOR
 * rebuilds instances from that stream.
 */
package com.selritix.jollychic.ui.account.address.add.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.List;

/**
 * 获取地址智能推荐结果实体
 * Entity class -> get smart recommendation results of address
 */
public class AddressRecommendBean extends BaseRemoteBean{

    private String tips;

    private List<String> tipParam;

    private AddressModel address;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<String> getTipParam() {
        return tipParam;
    }

    public void setTipParam(List<String> tipParam) {
        this.tipParam = tipParam;
    }

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public AddressRecommendBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tips);
        // writeStringList pairs with createStringArrayList in the Parcel constructor. A null list
        // comes back as null, and an empty list comes back as an empty ArrayList.
        dest.writeStringList(this.tipParam);
        dest.writeParcelable(this.address, flags);
    }

    protected AddressRecommendBean(Parcel in) {
        super(in);
        this.tips = in.readString();
        // The list read back is a new ArrayList built from the parcel, not the list object that
        // was written.
        this.tipParam = in.createStringArrayList();
        // The AddressModel class loader resolves the class name that writeParcelable stored; a
        // null address comes back as null.
        this.address = in.readParcelable(AddressModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddressRecommendBean> CREATOR = new Parcelable.Creator<AddressRecommendBean>() {
        @Override
        public AddressRecommendBean createFromParcel(Parcel source) {
            return new AddressRecommendBean(source);
        }

        @Override
        public AddressRecommendBean[] newArray(int size) {
            return new AddressRecommendBean[size];
        }
    };
}
