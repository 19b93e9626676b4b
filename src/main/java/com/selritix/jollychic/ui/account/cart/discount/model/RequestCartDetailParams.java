/*
 * Holds the parameters for the cart detail request: unselected cart IDs, a coupon auto-use flag, a
 * sub-warehouse support flag and a device ID. It can pass through a Parcel. Its Parcel holds only
 * these four values, written by writeToParcel and read back by the Parcel constructor in the same
 * order.
 */
package com.selritix.jollychic.ui.account.cart.discount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * Describe:请求详情界面请求的参数
 */
public class RequestCartDetailParams extends BaseParcelableModel {
    private List<String> unselectedCartIds;
    /**
     * Starts at 1 for objects made with the no-argument constructor. When an object is rebuilt
     * from a Parcel, the stored value replaces it, because field initializers run before the
     * constructor body.
     */
    private int autoUserMaxCoupon = 1;
    private int isSupportSubWarehouse;
    private String deviceId;

    public RequestCartDetailParams() {
    }

    /**
     * Reads the four values in the order writeToParcel wrote them, so a change to either method
     * needs the matching change in the other.
     */
    protected RequestCartDetailParams(Parcel in) {
        this.unselectedCartIds = in.createStringArrayList();
        this.autoUserMaxCoupon = in.readInt();
        this.isSupportSubWarehouse = in.readInt();
        this.deviceId = in.readString();
    }

    public List<String> getUnselectedCartIds() {
        return unselectedCartIds;
    }

    public void setUnselectedCartIds(List<String> unselectedCartIds) {
        this.unselectedCartIds = unselectedCartIds;
    }

    public int getAutoUserMaxCoupon() {
        return autoUserMaxCoupon;
    }

    public void setAutoUserMaxCoupon(int autoUserMaxCoupon) {
        this.autoUserMaxCoupon = autoUserMaxCoupon;
    }

    public int getIsSupportSubWarehouse() {
        return isSupportSubWarehouse;
    }

    public void setIsSupportSubWarehouse(int isSupportSubWarehouse) {
        this.isSupportSubWarehouse = isSupportSubWarehouse;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null ID list is written as a marker, and createStringArrayList reads it back as null.
        dest.writeStringList(this.unselectedCartIds);
        dest.writeInt(this.autoUserMaxCoupon);
        dest.writeInt(this.isSupportSubWarehouse);
        dest.writeString(this.deviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestCartDetailParams> CREATOR = new Parcelable.Creator<RequestCartDetailParams>() {
        @Override
        public RequestCartDetailParams createFromParcel(Parcel source) {
            return new RequestCartDetailParams(source);
        }

        @Override
        public RequestCartDetailParams[] newArray(int size) {
            return new RequestCartDetailParams[size];
        }
    };
}
