/*
 * Extends the base view-parameter model with a seller promotion so it can be parcelled and passed
 * to a screen. Parcelling first handles the superclass fields through super and then appends the
 * promotion, and the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;

public class SelectOfferViewParamsModel extends BaseViewParamsModel {
    private SellerPromotionModel sellerPromotionModel;

    public SellerPromotionModel getSellerPromotionModel() {
        return sellerPromotionModel;
    }

    public void setSellerPromotionModel(SellerPromotionModel sellerPromotionModel) {
        this.sellerPromotionModel = sellerPromotionModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first so that super(in) in the Parcel constructor can read them
        // before this class reads its own field.
        super.writeToParcel(dest, flags);
        // writeParcelable also handles a null promotion, and readParcelable then gives null back.
        dest.writeParcelable(this.sellerPromotionModel, flags);
    }

    public SelectOfferViewParamsModel() {}

    /**
     * Passes the trace model to the base class so the screen's analytics context goes along with
     * the parameters.
     */
    public SelectOfferViewParamsModel(ViewTraceModel traceModel) {
        super(traceModel);
    }

    protected SelectOfferViewParamsModel(Parcel in) {
        // Must come before readParcelable, because the superclass's data sits at the front of the
        // parcel.
        super(in);
        this.sellerPromotionModel = in.readParcelable(SellerPromotionModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static CREATOR lets Android rebuild this subclass, not the base type, from a parcel.
     */
    public static final Parcelable.Creator<SelectOfferViewParamsModel> CREATOR = new Parcelable.Creator<SelectOfferViewParamsModel>() {
        @Override
        public SelectOfferViewParamsModel createFromParcel(Parcel source) {
            return new SelectOfferViewParamsModel(source);
        }

        @Override
        public SelectOfferViewParamsModel[] newArray(int size) {
            return new SelectOfferViewParamsModel[size];
        }
    };
}
