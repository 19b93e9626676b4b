/*
 * Adds a single integer, showTab, to the fields of BaseRemoteBean and carries it through an
 * Android Parcel. writeToParcel writes the parent's data first and then showTab. The Parcel
 * constructor reads in that same order, and both must change together, or reads will pick up the
 * wrong values.
 */
package com.selritix.jollychic.ui.account.order.aftersale.container.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class RepairCountryCheckBean extends BaseRemoteBean {
    private int showTab;

    public int getShowTab() {
        return showTab;
    }

    public void setShowTab(int showTab) {
        this.showTab = showTab;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.showTab);
    }

    public RepairCountryCheckBean() {
    }

    /**
     * CREATOR calls this constructor. super(in) must run before readInt so the parent's fields are
     * read from the front of the parcel, mirroring writeToParcel.
     */
    protected RepairCountryCheckBean(Parcel in) {
        super(in);
        this.showTab = in.readInt();
    }

    /**
     * Lets a Parcel rebuild this exact subtype, so showTab is restored together with the base
     * fields.
     */
    public static final Parcelable.Creator<RepairCountryCheckBean> CREATOR = new Parcelable.Creator<RepairCountryCheckBean>() {
        @Override
        public RepairCountryCheckBean createFromParcel(Parcel source) {
            return new RepairCountryCheckBean(source);
        }

        @Override
        public RepairCountryCheckBean[] newArray(int size) {
            return new RepairCountryCheckBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
