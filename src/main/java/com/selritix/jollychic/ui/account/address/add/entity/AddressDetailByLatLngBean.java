/*
 * Holds an address found from a latitude/longitude lookup, stored as an AddressModel, and passes
 * it through Android parcels. fastjson maps the JSON key "tmsAddressMap" onto this property
 * through the annotations on both accessors. In the parcel the base fields come first and the
 * model follows, and the Parcel constructor reads them in that order.
 */
package com.selritix.jollychic.ui.account.address.add.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

/**
 * 通过经纬度获取地址信息实体
 * Entity class -> retrieving the address information by longitude and latitude
 */
public class AddressDetailByLatLngBean extends BaseRemoteBean{

    private AddressModel mAddressModel;

    /**
     * The annotation is on both the getter and the setter, so reading and writing JSON use the key
     * "tmsAddressMap" and not the property name addressModel.
     */
    @JSONField(name = "tmsAddressMap")
    public AddressModel getAddressModel() {
        return mAddressModel;
    }

    @JSONField(name = "tmsAddressMap")
    public void setAddressModel(AddressModel addressModel) {
        mAddressModel = addressModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mAddressModel, flags);
    }

    public AddressDetailByLatLngBean() {
    }

    protected AddressDetailByLatLngBean(Parcel in) {
        super(in);
        // writeParcelable records the model's class name, and the AddressModel class loader lets
        // readParcelable resolve it; a model written as null comes back as null.
        this.mAddressModel = in.readParcelable(AddressModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddressDetailByLatLngBean> CREATOR = new Parcelable.Creator<AddressDetailByLatLngBean>() {
        @Override
        public AddressDetailByLatLngBean createFromParcel(Parcel source) {
            return new AddressDetailByLatLngBean(source);
        }

        @Override
        public AddressDetailByLatLngBean[] newArray(int size) {
            return new AddressDetailByLatLngBean[size];
        }
    };
}
