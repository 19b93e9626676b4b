/*
 * A response bean that holds a list of AddressModel entries and moves it through an Android
 * Parcel, with superclass data first and then the list.
 */
package com.selritix.jollychic.ui.account.address.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.List;

public class AddressListBean extends BaseRemoteBean {

    private List<AddressModel> userAddress;

    public List<AddressModel> getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(List<AddressModel> userAddress) {
        this.userAddress = userAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores the size and then each element, and a null list is stored as -1.
        dest.writeTypedList(this.userAddress);
    }

    public AddressListBean() {
    }

    protected AddressListBean(Parcel in) {
        super(in);
        // Builds a new ArrayList through AddressModel.CREATOR. The -1 marker gives null back, so
        // callers of getUserAddress must handle null.
        this.userAddress = in.createTypedArrayList(AddressModel.CREATOR);
    }

    public static final Parcelable.Creator<AddressListBean> CREATOR = new Parcelable.Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel source) {
            return new AddressListBean(source);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };
}
