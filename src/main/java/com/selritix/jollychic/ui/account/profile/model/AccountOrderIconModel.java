/*
 * Describes one order icon entry: an icon resource id, a label, an order count kept as text, and
 * an int type. Unlike most models here, writeToParcel writes no base-class state and the Parcel
 * constructor reads none, so only these four fields cross a Parcel.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class AccountOrderIconModel extends BaseParcelableModel {
    public static final Parcelable.Creator<AccountOrderIconModel> CREATOR = new Parcelable.Creator<AccountOrderIconModel>() {
        @Override
        public AccountOrderIconModel createFromParcel(Parcel source) {
            return new AccountOrderIconModel( source );
        }

        @Override
        public AccountOrderIconModel[] newArray(int size) {
            return new AccountOrderIconModel[size];
        }
    };
    private int iconResId;
    private String content;
    /**
     * The count is a String rather than an int, so it goes through writeString and may be null
     * after a round trip.
     */
    private String orderNumString;
    private int type;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderNumString() {
        return orderNumString;
    }

    public void setOrderNumString(String orderNumString) {
        this.orderNumString = orderNumString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is int, string, string, int. The Parcel constructor must read in exactly this
        // order, or every field after a mismatch gets the wrong value.
        dest.writeInt(this.iconResId);
        dest.writeString(this.content);
        dest.writeString(this.orderNumString);
        dest.writeInt(this.type);
    }

    public AccountOrderIconModel() {
    }

    protected AccountOrderIconModel(Parcel in) {
        this.iconResId = in.readInt();
        this.content = in.readString();
        this.orderNumString = in.readString();
        this.type = in.readInt();
    }
}
