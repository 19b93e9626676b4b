/*
 * Wraps a single CartPromoteInfoBean in a BaseRemoteBean subclass and carries it through a parcel
 * after whatever the base class writes.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Describe:优惠活动信息
 */
public class CartRedemPromoteInfoBean extends BaseRemoteBean {

    private CartPromoteInfoBean promoteInfo;

    public CartPromoteInfoBean getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(CartPromoteInfoBean promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    public CartRedemPromoteInfoBean() {
    }

    /**
     * super.writeToParcel runs first here, and the Parcel constructor calls super(in) first, so
     * the base class data sits at the front of the parcel. The nested promotion must come after it
     * on both sides for the reads to line up.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.promoteInfo, flags);
    }

    protected CartRedemPromoteInfoBean(Parcel in) {
        super(in);
        this.promoteInfo = in.readParcelable(CartPromoteInfoBean.class.getClassLoader());
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartRedemPromoteInfoBean> CREATOR = new Parcelable.Creator<CartRedemPromoteInfoBean>() {
        @Override
        public CartRedemPromoteInfoBean createFromParcel(Parcel source) {
            return new CartRedemPromoteInfoBean(source);
        }

        @Override
        public CartRedemPromoteInfoBean[] newArray(int size) {
            return new CartRedemPromoteInfoBean[size];
        }
    };
}
