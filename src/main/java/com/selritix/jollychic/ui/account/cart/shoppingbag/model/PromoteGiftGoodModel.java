/*
 * Wraps a ShoppingGoodModel as a promotional gift entry, adding a message and four display or
 * selection flags that the UI sets and reads. All state travels through a Parcel in a fixed
 * sequence: the base currency fields, then the nested good, the message, and the flags as single
 * bytes. The Parcel constructor reads them back in exactly that order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

public class PromoteGiftGoodModel extends BaseCurrencyModel {

    /**
     * This is written with writeParcelable, so it may be null and then reads back as null. It is
     * rebuilt with ShoppingGoodModel's class loader.
     */
    private ShoppingGoodModel goodModel;

    private String msg;
    private boolean isSelected;
    private boolean isStepFirstOne;
    private boolean isChecked;
    private boolean isNotGrey;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isStepFirstOne() {
        return isStepFirstOne;
    }

    public void setStepFirstOne(boolean isStepFirstOne) {
        this.isStepFirstOne = isStepFirstOne;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public ShoppingGoodModel getGoodModel() {
        return goodModel;
    }

    public void setGoodModel(ShoppingGoodModel goodModel) {
        this.goodModel = goodModel;
    }

    public boolean isNotGrey() {
        return isNotGrey;
    }

    public void setNotGrey(boolean isNotGrey) {
        this.isNotGrey = isNotGrey;
    }

    public PromoteGiftGoodModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.goodModel, flags);
        dest.writeString(this.msg);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStepFirstOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotGrey ? (byte) 1 : (byte) 0);
    }

    protected PromoteGiftGoodModel(Parcel in) {
        super(in);
        // The nested good is read before msg and the flags, mirroring writeToParcel. A new field
        // has to be added at the same position in both methods, or every later read shifts.
        this.goodModel = in.readParcelable(ShoppingGoodModel.class.getClassLoader());
        this.msg = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isStepFirstOne = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.isNotGrey = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PromoteGiftGoodModel> CREATOR = new Parcelable.Creator<PromoteGiftGoodModel>() {
        @Override
        public PromoteGiftGoodModel createFromParcel(Parcel source) {
            return new PromoteGiftGoodModel(source);
        }

        @Override
        public PromoteGiftGoodModel[] newArray(int size) {
            return new PromoteGiftGoodModel[size];
        }
    };
}
