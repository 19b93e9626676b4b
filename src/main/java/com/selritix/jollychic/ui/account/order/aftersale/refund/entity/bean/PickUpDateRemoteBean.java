/*
 * Response bean that adds a list of pickup date strings to the fields of BaseRemoteBean and
 * parcels them after the base fields.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class PickUpDateRemoteBean extends BaseRemoteBean {

    private List<String> pickUpDateList;

    public List<String> getPickUpDateList() {
        return pickUpDateList;
    }

    public void setPickUpDateList(List<String> pickUpDateList) {
        this.pickUpDateList = pickUpDateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and the list last; the Parcel constructor calls super(in) before
        // reading the list, so both sides stay in step.
        super.writeToParcel(dest, flags);
        // writeStringList records a null list as length -1, and createStringArrayList turns that
        // back into null, so an unset list survives the round trip as null.
        dest.writeStringList(this.pickUpDateList);
    }

    /**
     * Leaves pickUpDateList null until it is set.
     */
    public PickUpDateRemoteBean() {
    }

    protected PickUpDateRemoteBean(Parcel in) {
        super(in);
        this.pickUpDateList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PickUpDateRemoteBean> CREATOR = new Parcelable.Creator<PickUpDateRemoteBean>() {
        @Override
        public PickUpDateRemoteBean createFromParcel(Parcel source) {
            return new PickUpDateRemoteBean(source);
        }

        @Override
        public PickUpDateRemoteBean[] newArray(int size) {
            return new PickUpDateRemoteBean[size];
        }
    };

}
