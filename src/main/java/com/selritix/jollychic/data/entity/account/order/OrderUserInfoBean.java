/*
 * Extends the checkout AddressModel with post, district, unit number and telephone fields for an
 * order's user information, and parcels them after the base class's own state.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

public class OrderUserInfoBean extends AddressModel {

    private String post;
    private int district;
    private String unitNumber;
    /**
     * Starts as an empty string, so getTel returns non-null on a no-arg bean until setTel is given
     * null; the Parcel constructor replaces it with whatever was written.
     */
    private String tel = "";

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public OrderUserInfoBean(){
        super();
    }

    //+++++++++++++++++++++++++++++++++ 基础方法 begin +++++++++++++++++++++++++++++++++++

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the Parcel constructor calls super(in) and then reads post,
        // district, unitNumber and tel in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.post);
        dest.writeInt(this.district);
        dest.writeString(this.unitNumber);
        dest.writeString(this.tel);
    }

    protected OrderUserInfoBean(Parcel in) {
        super(in);
        this.post = in.readString();
        this.district = in.readInt();
        this.unitNumber = in.readString();
        this.tel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the subclass rather than a plain AddressModel, so the four extra fields survive
     * parcelling.
     */
    public static final Parcelable.Creator<OrderUserInfoBean> CREATOR = new Parcelable.Creator<OrderUserInfoBean>() {
        public OrderUserInfoBean createFromParcel(Parcel source) {
            return new OrderUserInfoBean(source);
        }

        public OrderUserInfoBean[] newArray(int size) {
            return new OrderUserInfoBean[size];
        }
    };
    //+++++++++++++++++++++++++++++++++ 基础方法 end +++++++++++++++++++++++++++++++++++
}
