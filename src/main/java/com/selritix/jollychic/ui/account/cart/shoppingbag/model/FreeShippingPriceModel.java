/*
 * Carries a list of MoneyInfoModel entries from a remote response and moves them between Android
 * components through a Parcel. writeToParcel and the Parcel constructor handle the base fields
 * first and then the list, in the same order. CREATOR is the entry point Android uses to rebuild
 * the object.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class FreeShippingPriceModel extends BaseRemoteModel {

    /**
     * May be null. writeTypedList and createTypedArrayList keep a null list as null rather than
     * turning it into an empty list, and each element is rebuilt through MoneyInfoModel.CREATOR.
     */
    private ArrayList<MoneyInfoModel> topMenu;

    public ArrayList<MoneyInfoModel> getTopMenu() {
        return topMenu;
    }

    public void setTopMenu(ArrayList<MoneyInfoModel> topMenu) {
        this.topMenu = topMenu;
    }

    public FreeShippingPriceModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.topMenu);
    }

    protected FreeShippingPriceModel(Parcel in) {
        super(in);
        this.topMenu = in.createTypedArrayList(MoneyInfoModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FreeShippingPriceModel> CREATOR = new Parcelable.Creator<FreeShippingPriceModel>() {
        @Override
        public FreeShippingPriceModel createFromParcel(Parcel source) {
            return new FreeShippingPriceModel(source);
        }

        @Override
        public FreeShippingPriceModel[] newArray(int size) {
            return new FreeShippingPriceModel[size];
        }
    };

}
