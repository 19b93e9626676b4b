/*
 * A seller list entry that carries only a height, with its type fixed at construction. It is
 * parcelled as the BaseSellerModel fields followed by the height.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerDivisionModel extends BaseSellerModel {

    private int height;

    /**
     * Always passes 17 to the BaseSellerModel constructor, so every instance built here has the
     * same type value. The height starts at 0 until it is set.
     */
    public SellerDivisionModel() {
        super(17);
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.height);
    }

    protected SellerDivisionModel(Parcel in) {
        super(in);
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerDivisionModel> CREATOR = new Parcelable.Creator<SellerDivisionModel>() {
        @Override
        public SellerDivisionModel createFromParcel(Parcel source) {
            return new SellerDivisionModel(source);
        }

        @Override
        public SellerDivisionModel[] newArray(int size) {
            return new SellerDivisionModel[size];
        }
    };
}
