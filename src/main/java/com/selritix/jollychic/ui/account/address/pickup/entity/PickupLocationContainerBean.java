/*
 * Remote response bean holding a list of pickup locations together with a latlng string and a
 * numeric scope, passed around as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same order (superclass fields first, then data, latlng, scope) because a Parcel is read back
 * by position; a new field has to be added at the same point in both.
 */
package com.selritix.jollychic.ui.account.address.pickup.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class PickupLocationContainerBean extends BaseRemoteBean {
    private List<PickupLocationBean> data;
    private String latlng;
    private long scope;

    public List<PickupLocationBean> getData() {
        return data;
    }

    public void setData(List<PickupLocationBean> data) {
        this.data = data;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public long getScope() {
        return scope;
    }

    public void setScope(long scope) {
        this.scope = scope;
    }

    public PickupLocationContainerBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null
        // rather than empty.
        dest.writeTypedList(this.data);
        dest.writeString(this.latlng);
        dest.writeLong(this.scope);
    }

    protected PickupLocationContainerBean(Parcel in) {
        super(in);
        // Items are rebuilt through PickupLocationBean.CREATOR, so each list element must be a
        // PickupLocationBean.
        this.data = in.createTypedArrayList(PickupLocationBean.CREATOR);
        this.latlng = in.readString();
        this.scope = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PickupLocationContainerBean> CREATOR = new Parcelable.Creator<PickupLocationContainerBean>() {
        @Override
        public PickupLocationContainerBean createFromParcel(Parcel source) {
            return new PickupLocationContainerBean(source);
        }

        @Override
        public PickupLocationContainerBean[] newArray(int size) {
            return new PickupLocationContainerBean[size];
        }
    };
}
