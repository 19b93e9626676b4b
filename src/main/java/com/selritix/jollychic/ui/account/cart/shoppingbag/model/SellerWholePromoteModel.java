/*
 * Carries no fields of its own, so its whole parcel content is whatever the base model reads and
 * writes. The constructor, writeToParcel and CREATOR only delegate, which lets the type travel in
 * a Parcel.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The whole-order promotion of a seller in the shopping bag.
 */
public class SellerWholePromoteModel extends BaseParcelableModel {

    public SellerWholePromoteModel() {
    }

    protected SellerWholePromoteModel(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; createFromParcel hands
     * the parcel to the protected constructor.
     */
    public static final Creator<SellerWholePromoteModel> CREATOR = new Creator<SellerWholePromoteModel>() {
        @Override
        public SellerWholePromoteModel createFromParcel(Parcel source) {
            return new SellerWholePromoteModel(source);
        }

        @Override
        public SellerWholePromoteModel[] newArray(int size) {
            return new SellerWholePromoteModel[size];
        }
    };
}
