/*
 * A parcelable bean of four strings that Android can pass between components. The Parcel
 * constructor reads the fields back in the order writeToParcel wrote them, after the superclass's
 * data. CREATOR is the hook Android uses to rebuild instances.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The shipping time the app works with.
 */
public class ShippingTimeModel extends BaseParcelableModel {

    private String time;
    private String desc;
    private String pop;
    private String shipping;

    public ShippingTimeModel() {
    }

    /**
     * A Parcel carries no field names, so these reads must match the writes below one for one. A
     * new field goes at the same place in both.
     */
    protected ShippingTimeModel(Parcel in) {
        // Runs first because writeToParcel writes the superclass's data before these four strings.
        super(in);
        this.time = in.readString();
        this.desc = in.readString();
        this.pop = in.readString();
        this.shipping = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.time);
        dest.writeString(this.desc);
        dest.writeString(this.pop);
        dest.writeString(this.shipping);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    /**
     * Android finds this static field by name when unparceling. createFromParcel hands off to the
     * Parcel constructor.
     */
    public static final Creator<ShippingTimeModel> CREATOR = new Creator<ShippingTimeModel>() {
        @Override
        public ShippingTimeModel createFromParcel(Parcel source) {
            return new ShippingTimeModel(source);
        }

        @Override
        public ShippingTimeModel[] newArray(int size) {
            return new ShippingTimeModel[size];
        }
    };
}
